package com.torrirex.coolshootinggame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (here Robolectric) launches UnityPlayerActivity, and the log shows what the
 * Unity game receives. Run it alone with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
	}
}
