// Stand-in for the MobileCore offerwall: told when the player leaves the offerwall.
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE {
		CLOSED
	}

	void onConfirmation(TYPE status);
}
