// Stand-in for the Facebook SDK's requests dialog: show() sends the app request at once, stored in
// the in-memory graph of Request, and completes with its id under "request".
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

public class WebDialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class RequestsDialogBuilder {
		private final Session session;
		private final Bundle parameters;
		private OnCompleteListener listener;

		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.session = session;
			this.parameters = parameters;
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(this);
		}
	}

	private final RequestsDialogBuilder builder;

	private WebDialog(RequestsDialogBuilder builder) {
		this.builder = builder;
	}

	public void show() {
		Response response = new Request(builder.session, "me/apprequests", builder.parameters,
				HttpMethod.POST, null).executeAndWait();
		if (builder.listener == null) {
			return;
		}
		// The listener runs synchronously inside show(). The SDK calls it only after the player
		// finishes or cancels the dialog.
		if (response.getError() != null) {
			builder.listener.onComplete(null, new FacebookException(response.getError().toString()));
		} else {
			Bundle values = new Bundle();
			values.putString("request", (String) response.getGraphObject().getProperty("id"));
			builder.listener.onComplete(values, null);
		}
	}
}
