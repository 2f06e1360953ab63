package com.torrirex.coolshootinggame;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	static List<String> unityMessages() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchTellsUnityTheSystemLanguage() {
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();

		assertTrue(unityMessages().contains("Komunikacija.JezikIzSistemaJe(en)"));
	}
}
