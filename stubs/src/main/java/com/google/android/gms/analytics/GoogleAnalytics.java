/*
 * Stand-in for Google Analytics (not served as a plain jar): hands out trackers that only log
 * locally. Nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics sInstance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public Tracker newTracker(String propertyId) {
		return new Tracker(propertyId);
	}
}
