package bg.apps.randomstuff.data;

import bg.apps.randomstuff.utils.MersenneTwister;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Base for every list. Subclasses fill mMessage and mItemValues in their constructors.
 */
public class RandomItem
{
	protected String mMessage;
	protected LinkedHashMap<String, String> mItemValues = new LinkedHashMap<String, String>();
	
	public String getRandom()
	{
		// Each call makes a fresh generator seeded from the clock, so two calls in the same
		// millisecond pick the same entry.
		MersenneTwister generator = new MersenneTwister();
		generator.setSeed(System.currentTimeMillis());
		Object[] values = mItemValues.values().toArray();
		// The index goes straight into the array, so it must be in 0..length-1. An empty map has
		// nothing to pick and gives an empty string.
		String randomValue = values.length > 0 ? (String)values[generator.nextInt(values.length)] : "";
		return randomValue;
	}
	
	public String getMessage() { return mMessage; }
	/**
	 * Returns the field itself, not a copy, so changes made by the caller alter what getRandom
	 * picks from.
	 */
	public HashMap<String, String> getItems() { return mItemValues; }
}
