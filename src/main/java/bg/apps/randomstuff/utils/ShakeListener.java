package bg.apps.randomstuff.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer between resume() and pause() and reports a shake: several strong
 * changes of acceleration between close samples, one quickly after another. A phone at rest or
 * moved slowly changes its acceleration too little, or too slowly, to count.
 */
public class ShakeListener implements SensorEventListener {

	/** Change of acceleration between two samples, in m/s^2, that counts as a jolt. */
	private static final float JOLT_THRESHOLD = 12f;
	/** Samples further apart than this are not compared: the change was not quick. */
	private static final long MAX_SAMPLE_GAP_MS = 200;
	/** Jolts further apart than this start a new count. */
	private static final long MAX_JOLT_GAP_MS = 500;
	/** Jolts in a row that make a shake. */
	private static final int JOLTS_PER_SHAKE = 3;

	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager mSensorManager;
	private OnShakeListener mOnShakeListener;
	private float[] mLast;
	private long mLastTime;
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
		mLast = null;
		mJoltCount = 0;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long now = event.timestamp / 1000000;
		float[] values = event.values.clone();
		if (mLast != null && now - mLastTime <= MAX_SAMPLE_GAP_MS) {
			float dx = values[0] - mLast[0];
			float dy = values[1] - mLast[1];
			float dz = values[2] - mLast[2];
			if (Math.sqrt(dx * dx + dy * dy + dz * dz) > JOLT_THRESHOLD) {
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
		}
		mLast = values;
		mLastTime = now;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
