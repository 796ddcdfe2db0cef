package bg.apps.randomstuff.utils;

/**
 * The app's random generator: commons-math3's Mersenne Twister, used through setSeed(long) and
 * nextInt(int).
 */
public class MersenneTwister extends org.apache.commons.math3.random.MersenneTwister {

	private static final long serialVersionUID = 1L;
}
