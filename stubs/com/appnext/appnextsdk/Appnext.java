// Stand-in for the Appnext popup: it keeps the five callbacks; no popup appears by itself.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {

	private PopupOpenedInterface popupOpened;
	private OnAdLoadInterface adLoad;
	private NoAdsInterface noAds;
	private PopupClickedInterface popupClicked;
	private PopupClosedInterface popupClosed;

	public Appnext(Context context) {
	}

	public void setPopupOpenedInterface(PopupOpenedInterface popupOpened) {
		this.popupOpened = popupOpened;
	}

	public void setAdLoadInterface(OnAdLoadInterface adLoad) {
		this.adLoad = adLoad;
	}

	public void setNoAdsInterface(NoAdsInterface noAds) {
		this.noAds = noAds;
	}

	public void setPopupClickedCallback(PopupClickedInterface popupClicked) {
		this.popupClicked = popupClicked;
	}

	public void setPopupClosedCallback(PopupClosedInterface popupClosed) {
		this.popupClosed = popupClosed;
	}

	public void hideBubble() {
	}
}
