/*
 * Shows a full-screen ad over the Unity game and hands control back to the game once the ad is
 * over. onCreate posts a 10-second timeout, stores itself in UnityPlayerActivity.ra, reads the
 * "odakle" extra and registers Chartboost and Appnext callbacks. onStart then opens the Chartboost
 * session and requests an interstitial. Every exit path sends "VracaSeUAktivnost" to the Unity
 * object "Komunikacija" and finishes the screen. The flag reklamaprikazana, set whenever an ad
 * appears, stops the timeout from closing an ad that is showing.
 */
package com.torrirex.coolshootinggame;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.appnext.appnextsdk.Appnext;
import com.appnext.appnextsdk.NoAdsInterface;
import com.appnext.appnextsdk.OnAdLoadInterface;
import com.appnext.appnextsdk.PopupClickedInterface;
import com.appnext.appnextsdk.PopupClosedInterface;
import com.appnext.appnextsdk.PopupOpenedInterface;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.unity3d.player.UnityPlayer;

public class ReklameActivity extends Activity {
	private Chartboost cb;
	/**
	 * Read by shouldDisplayInterstitial and by the Appnext popup callback. Both request methods
	 * set it to true before asking Chartboost for an ad.
	 */
	private boolean dozvoljenPrikazReklama = true;
	/**
	 * Chartboost location name. getStringExtra yields null when the intent lacks the extra, and
	 * the log in Chartboost() then prints "null".
	 */
	String odakle = "";
	/**
	 * True while an ad is on screen. The timeout ends the screen only while this is false.
	 */
	boolean reklamaprikazana = false;

	private Appnext appnext;


	/**
	 * Chartboost asks these methods whether it may request or display an ad, and reports loads,
	 * shows and closes through them.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return dozvoljenPrikazReklama;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
		}

		@Override
		public void didFailToLoadInterstitial(String location) {

			// Chartboost failed: fall back to the MobileCore offerwall, otherwise return to the game
			if (UnityPlayerActivity.ra != null) {
				if ( MobileCore.isOfferwallReady() ) {
					// Set before the offerwall opens so the 10-second timer does not close it.
					reklamaprikazana = true;

					MobileCore.showOfferWall(UnityPlayerActivity.ra, new CallbackResponse() {

						// Confirmation clears the flag and resumes the game before the screen is
						// finished.
						public void onConfirmation(TYPE status) {
							reklamaprikazana = false;
							UnityPlayer.UnitySendMessage("Komunikacija", "VracaSeUAktivnost", "");
							if (UnityPlayerActivity.ra != null)
								UnityPlayerActivity.ra.finish();
						}
					});
				} else {
					reklamaprikazana = false;
					UnityPlayer.UnitySendMessage("Komunikacija", "VracaSeUAktivnost", "");
					if (UnityPlayerActivity.ra != null)
						UnityPlayerActivity.ra.finish();
				}
			}
		}

		@Override
		public void didDismissInterstitial(String location) {
		}

		@Override
		public void didCloseInterstitial(String location) {
			UnityPlayer.UnitySendMessage("Komunikacija", "VracaSeUAktivnost", "");
			// Finishes this instance directly, not through the static reference.
			finish();
		}

		@Override
		public void didClickInterstitial(String location) {
		}

		@Override
		public void didShowInterstitial(String location) {
			Log.i("interstitial_reklame", "prikazan_chartboost");
			reklamaprikazana = true;
		}

		public void didFailToLoadUrl(String u) {

		}

		public boolean shouldDisplayLoadingViewForMoreApps()
		{
			return true;
		}

		public boolean shouldRequestMoreApps()
		{
			return true;
		}
		public boolean shouldDisplayMoreApps() {
			return true;
		}
		public void didFailToLoadMoreApps() {
		}
		public void didCacheMoreApps() {
		}
		public void didDismissMoreApps() {
		}
		public void didCloseMoreApps() {
		}
		public void didClickMoreApps() {
		}
		public void didShowMoreApps() {
		}

		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}
	};



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Log.i("interstitial_reklame", "pre tajmera");

		// If no ad has been shown after 10 seconds, return to the game
		Handler h = new Handler();
		// Posted before anything else runs. It finishes through the static reference only while
		// that still points at this screen, so once onDestroy clears it, or a newer ad screen
		// takes it, the timer does nothing.
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!reklamaprikazana) {
					if (UnityPlayerActivity.ra == ReklameActivity.this) {
						Log.i("interstitial_reklame", "proslo 10 sekunada");
						UnityPlayer.UnitySendMessage("Komunikacija", "VracaSeUAktivnost", "");
						UnityPlayerActivity.ra.finish();
					}
				}
			}
		}, 10000);


		// Assigned after the timer is posted, so when the timer runs its identity check is made
		// against this instance.
		UnityPlayerActivity.ra = this;
		Log.i("interstitial_reklame", "zove_onCreate");
		super.onCreate(savedInstanceState);

		odakle = getIntent().getStringExtra("odakle");

		String appID = getResources().getString(R.string.cb_app_id);
		String appSignature = getResources().getString(R.string.cb_app_signature);

		// Configure Chartboost
		cb = Chartboost.sharedChartboost();
		cb.onCreate(this, appID, appSignature, chartBoostDelegate);

		appnext = new Appnext(this);

		appnext.setPopupOpenedInterface(new PopupOpenedInterface() {

			public void popupOpened() {
				// An Appnext popup counts as a shown ad, so the timeout leaves it open.
				reklamaprikazana = true;
				Log.i("interstitial_reklame", "popup opened");
				// When display is not allowed, the bubble is hidden right after it opens.
				if (!dozvoljenPrikazReklama)
					appnext.hideBubble();
			}
		});

		appnext.setAdLoadInterface(new OnAdLoadInterface() {
			public void adLoaded() {
				Log.i("interstitial_reklame", "on ad load");

			}
		});

		appnext.setNoAdsInterface(new NoAdsInterface() {
			// With no Appnext ad, the screen returns to the game at once instead of waiting for
			// the timeout.
			public void noAds() {
				Log.i("interstitial_reklame", "AppNext nema oglasa, vraca se");
				UnityPlayer.UnitySendMessage("Komunikacija", "VracaSeUAktivnost", "");
				finish();
			}
		});

		appnext.setPopupClickedCallback(new PopupClickedInterface() {
			public void popupClicked() {
				Log.i("interstitial_reklame", "AppNext kliknut oglas");
			}
		});

		appnext.setPopupClosedCallback(new PopupClosedInterface() {
			public void popupClosed() {
				Log.i("interstitial_reklame", "AppNext zatvoren oglas");
				UnityPlayer.UnitySendMessage("Komunikacija", "VracaSeUAktivnost", "");
				finish();
			}
		});

		reklamaprikazana = false;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The Chartboost session is started before Chartboost() requests an interstitial.
		cb.onStart(this);
		cb.startSession();

		Chartboost();

	}

	@Override
	protected void onDestroy() {

		// Cleared before teardown so the pending timeout and the Chartboost fallback no longer
		// reach this activity. A newer ad screen that has already taken the reference keeps it.
		if (UnityPlayerActivity.ra == this)
			UnityPlayerActivity.ra = null;

		super.onDestroy();

		cb.onDestroy(this);
	}

	@Override
	protected void onStop() {

		super.onStop();
		cb.onStop(this);



		// Runs on every stop, so leaving this screen for any other ends it and resumes the game.
		UnityPlayer.UnitySendMessage("Komunikacija", "VracaSeUAktivnost", "");
		finish();
	}

	/**
	 * The empty body ignores Back. The screen closes only through ad callbacks, the timeout or
	 * onStop.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Requests a Chartboost interstitial at the location in odakle. onStart calls it each time the
	 * screen starts.
	 */
	public void Chartboost() {
		Log.i("interstitial_reklame", "zove_chartBoost"+ odakle);
		dozvoljenPrikazReklama = true;
		cb.showInterstitial(odakle);
	}

	/**
	 * Same request as Chartboost(), but at the fixed location "napocetku".
	 */
	public void ReklameStart() {
		dozvoljenPrikazReklama = true;
		Log.i("interstitial_reklame", "pocetak");
		cb.showInterstitial("napocetku");
	}

	public void PostaviVidljivost(boolean bilosta)
	{

	}
}
