// Stand-in for Chartboost interstitials. No ad can be fetched here, so each interstitial that the
// delegate lets it request fails to load, told to the delegate on the main Looper.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Chartboost {

	private static final Chartboost shared = new Chartboost();

	private ChartboostDelegate delegate;

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void onStart(Activity activity) {
	}

	public void startSession() {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void showInterstitial(final String location) {
		final ChartboostDelegate asked = delegate;
		if (asked != null && asked.shouldRequestInterstitial(location)) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					asked.didFailToLoadInterstitial(location);
				}
			});
		}
	}
}
