/*
 * Stand-in for the AdMob banner: an empty view of the banner's height. No ad is ever fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density + 0.5f));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}
