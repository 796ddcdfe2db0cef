/*
 * Stand-in for Google Analytics' Tracker: a hit is written to the log with the current screen
 * name instead of being sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String mPropertyId;
	private String mScreenName;

	Tracker(String propertyId) {
		mPropertyId = propertyId;
	}

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.d("Tracker", mPropertyId + " " + mScreenName + " " + hit);
	}
}
