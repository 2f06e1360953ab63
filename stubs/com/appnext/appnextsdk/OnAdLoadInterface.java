// Stand-in for the Appnext popup: one of the callbacks that Appnext keeps.
package com.appnext.appnextsdk;

public interface OnAdLoadInterface {
	void adLoaded();
}
