/*
 * Stand-in for Facebook's app events: activation and deactivation are written to the log only.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

	public static void activateApp(Context context) {
		Log.d("AppEventsLogger", "activateApp");
	}

	public static void deactivateApp(Context context) {
		Log.d("AppEventsLogger", "deactivateApp");
	}
}
