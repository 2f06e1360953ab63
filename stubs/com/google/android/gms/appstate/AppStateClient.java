// Stand-in for Google Play services' cloud save and its server: the states are kept in memory by
// key. Like a disconnected client, it throws IllegalStateException when the player is not signed
// in.
package com.google.android.gms.appstate;

import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.HashMap;
import java.util.Map;

public class AppStateClient {

	public static final int STATUS_OK = 0;
	public static final int STATUS_CLIENT_RECONNECT_REQUIRED = 1;
	public static final int STATUS_NETWORK_ERROR_STALE_DATA = 2;
	public static final int STATUS_NETWORK_ERROR_NO_DATA = 3;
	public static final int STATUS_STATE_KEY_NOT_FOUND = 4;

	private final Map<Integer, byte[]> states = new HashMap<Integer, byte[]>();
	private final BaseGameActivity activity;

	public AppStateClient(BaseGameActivity activity) {
		this.activity = activity;
	}

	public void loadState(OnStateLoadedListener listener, int stateKey) {
		connected();
		byte[] data = states.get(stateKey);
		listener.onStateLoaded(data == null ? STATUS_STATE_KEY_NOT_FOUND : STATUS_OK, stateKey, data);
	}

	public void updateStateImmediate(OnStateLoadedListener listener, int stateKey, byte[] data) {
		connected();
		states.put(stateKey, data.clone());
		listener.onStateLoaded(STATUS_OK, stateKey, data);
	}

	public void resolveState(OnStateLoadedListener listener, int stateKey, String resolvedVersion,
			byte[] resolvedData) {
		updateStateImmediate(listener, stateKey, resolvedData);
	}

	private void connected() {
		if (!activity.isSignedIn()) {
			throw new IllegalStateException("not signed in");
		}
	}
}
