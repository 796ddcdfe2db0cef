package bg.apps.randomstuff;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class RandomStuffApplication extends Application {
	// The following line should be changed to include the correct property id.
	public String PROPERTY_ID = "UA-XXXXXXXX-X";

	public enum TrackerName {
		APP_TRACKER, // Tracker used only in this app.
	}

	/**
	 * Trackers are created on first request and cached, one per TrackerName.
	 */
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * This is synchronized so concurrent first calls create and store only one tracker for each
	 * name.
	 */
	synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t = (trackerId == TrackerName.APP_TRACKER) ? analytics
					.newTracker(PROPERTY_ID) : null;
			mTrackers.put(trackerId, t);

		}
		return mTrackers.get(trackerId);
	}
}
