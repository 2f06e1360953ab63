// Stand-in for Google Play services' cloud save: how a loaded, stored or conflicting state is
// reported.
package com.google.android.gms.appstate;

public interface OnStateLoadedListener {
	void onStateLoaded(int statusCode, int stateKey, byte[] data);

	void onStateConflict(int stateKey, String resolvedVersion, byte[] localData, byte[] serverData);
}
