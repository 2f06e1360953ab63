// Stand-in for the Facebook SDK: runs its requests against the in-memory graph of Request,
// posted to the main Looper as the real task delivers its callbacks.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class RequestAsyncTask {

	private final Request[] requests;

	public RequestAsyncTask(Request... requests) {
		this.requests = requests;
	}

	public RequestAsyncTask execute() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (Request request : requests) {
					request.run();
				}
			}
		});
		return this;
	}
}
