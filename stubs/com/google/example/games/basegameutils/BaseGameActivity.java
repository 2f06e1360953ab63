// Stand-in for Google Play Games' sign-in helper activity. Its sign-in always accepts and lasts
// for the process; onStart reports it as a silent sign-in would.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends Activity {

	public static final int CLIENT_GAMES = 1;
	public static final int CLIENT_APPSTATE = 2;
	public static final int CLIENT_ALL = CLIENT_GAMES | CLIENT_APPSTATE;

	private static boolean signedIn = false;

	private final GamesClient gamesClient = new GamesClient(this);
	private final AppStateClient appStateClient = new AppStateClient(this);

	/**
	 * requestedClients is ignored; both clients are always made, unlike the library.
	 */
	protected BaseGameActivity(int requestedClients) {
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	@Override
	protected void onStart() {
		super.onStart();
		if (signedIn) {
			onSignInSucceeded();
		} else {
			onSignInFailed();
		}
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
		onSignInSucceeded();
	}

	public void signOut() {
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public AppStateClient getAppStateClient() {
		return appStateClient;
	}

	/**
	 * Does nothing here, unlike the library, which reconnects the named clients.
	 */
	public void reconnectClients(int whichClients) {
	}
}
