// Stand-in for the Unity engine, the host of the game: the game itself is not here. A message to
// the game is written to the log under tag "Unity", and the player's view is a plain coloured View.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public class UnityPlayer {

	private final Bundle settings = new Bundle();
	private final View view;

	public UnityPlayer(Context context) {
		view = new View(context);
		view.setBackgroundColor(Color.rgb(30, 60, 110));
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}

	public Bundle getSettings() {
		return settings;
	}

	public View getView() {
		return view;
	}

	public void init(int glesMode, boolean translucent) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void quit() {
	}

	public void configurationChanged(Configuration newConfig) {
	}

	public void windowFocusChanged(boolean hasFocus) {
	}

	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
}
