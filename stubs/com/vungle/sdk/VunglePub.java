// Stand-in for Vungle rewarded video. After init a video is always available, and it is watched
// whole: start, view and end are told to the listener on the main Looper.
package com.vungle.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {

	public interface EventListener {
		void onVungleAdEnd();

		void onVungleAdStart();

		void onVungleView(double watchedSeconds, double totalAdSeconds);
	}

	private static final double VIDEO_SECONDS = 30;

	private static boolean initialized = false;
	private static EventListener listener;

	public static void init(Context context, String appId) {
		initialized = true;
	}

	public static void setEventListener(EventListener eventListener) {
		listener = eventListener;
	}

	public static boolean isVideoAvailable(boolean debug) {
		return initialized;
	}

	public static void displayIncentivizedAdvert(boolean showClose) {
		final EventListener told = listener;
		if (!initialized || told == null) {
			return;
		}
		Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			public void run() {
				told.onVungleAdStart();
			}
		});
		main.post(new Runnable() {
			public void run() {
				told.onVungleView(VIDEO_SECONDS, VIDEO_SECONDS);
			}
		});
		main.post(new Runnable() {
			public void run() {
				told.onVungleAdEnd();
			}
		});
	}

	public static void onPause() {
	}

	public static void onResume() {
	}
}
