package bg.apps.randomstuff.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer between resume() and pause() and reports a shake: several jolts, one
 * quickly after another. A jolt is the moment the acceleration beyond gravity rises above a
 * threshold. A phone at rest or moved slowly stays below it; single bumps come too far apart.
 */
public class ShakeListener implements SensorEventListener {

	/** Acceleration beyond gravity, in m/s^2, that makes a jolt. */
	private static final float JOLT_THRESHOLD = 5f;
	/** Jolts further apart than this start a new count. */
	private static final long MAX_JOLT_GAP_MS = 500;
	/** Jolts in a row that make a shake. */
	private static final int JOLTS_PER_SHAKE = 3;

	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager mSensorManager;
	private OnShakeListener mOnShakeListener;
	private boolean mAboveThreshold;
	private long mLastJoltTime;
	private int mJoltCount;

	public ShakeListener(Context context) {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mOnShakeListener = listener;
	}

	/**
	 * Starts listening. A phone without an accelerometer never reports a shake.
	 */
	public void resume() {
		Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void pause() {
		mSensorManager.unregisterListener(this);
		mAboveThreshold = false;
		mJoltCount = 0;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long now = event.timestamp / 1000000;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		boolean above = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH) > JOLT_THRESHOLD;
		if (above && !mAboveThreshold) {
			if (now - mLastJoltTime > MAX_JOLT_GAP_MS) {
				mJoltCount = 0;
			}
			mJoltCount++;
			mLastJoltTime = now;
			if (mJoltCount >= JOLTS_PER_SHAKE) {
				mJoltCount = 0;
				if (mOnShakeListener != null) {
					mOnShakeListener.onShake();
				}
			}
		}
		mAboveThreshold = above;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
