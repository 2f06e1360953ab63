// Stand-in for the MobileCore offerwall: after init it is ready; it shows as a plain dialog, and
// when the player leaves it the callback is told on the main Looper.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class MobileCore {

	public enum LOG_TYPE {
		PRODUCTION
	}

	private static boolean ready = false;

	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
		ready = true;
	}

	public static boolean isOfferwallReady() {
		return ready;
	}

	public static void showOfferWall(Activity activity, final CallbackResponse callback) {
		new AlertDialog.Builder(activity).setMessage("Offerwall")
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								callback.onConfirmation(CallbackResponse.TYPE.CLOSED);
							}
						});
					}
				}).show();
	}
}
