/*
 * Tests UnityPlayerActivity under Robolectric by calling its public methods as the Unity game
 * would, then checking the results: messages to Unity read from the "Unity" log, started intents,
 * toasts, alarms and notifications. FacebookTest shares the static helpers. launch() builds a
 * fully set-up activity, setNetworks() fakes the connectivity the activity checks, and idle() runs
 * work posted to the main Looper, where the stubbed SDKs deliver their callbacks. Tests that
 * compare an exact list of messages clear the log first, because launching already sends some.
 */
package com.torrirex.coolshootinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.games.GamesClient;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	/**
	 * setup() takes the activity through create, start, resume and visible. Each call builds a new
	 * activity, so several launches in one test share only what outlives an instance.
	 */
	static UnityPlayerActivity launch() {
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	static void idle() {
		// Runs every task queued on the main Looper, including the callbacks the stubs post.
		// Without this call, those callbacks would not have run when the assertions follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> unityMessages() {
		// Collects every message logged since the test began or since the last ShadowLog.clear(),
		// oldest first.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The networks of a device, WIFI and MOBILE, each connected or not. */
	static void setNetworks(Context context, boolean wifi, boolean mobile) {
		ShadowConnectivityManager networks = shadowOf(
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Both types are set on every call, so a network connected by an earlier call is never
		// left connected by accident.
		networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
		networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile));
	}

	private static NetworkInfo network(int type, String name, boolean connected) {
		// The two kinds of info differ only in state and isConnected. Both are marked available,
		// with subtype 0.
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true, connected);
		// The type name is written by reflection so that getTypeName() gives "WIFI" or "MOBILE".
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	private static byte[] level(int level) {
		// Four bytes, big-endian as ByteBuffer defaults: level(9) is {0, 0, 0, 9}, the form the
		// cloud tests pass as saved data.
		return ByteBuffer.allocate(4).putInt(level).array();
	}

	static String nextViewed(ShadowActivity activity) {
		// Takes the next started intent off the queue. If nothing was started it is null, and the
		// test fails with a NullPointerException rather than an assertion.
		Intent intent = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void launchTellsUnityTheSystemLanguage() {
		// The default qualifiers give the "en" locale.
		launch();

		assertTrue(unityMessages().contains("Komunikacija.JezikIzSistemaJe(en)"));

		// Only activities launched after setQualifiers see the "sr" locale.
		RuntimeEnvironment.setQualifiers("sr");
		launch();
		assertTrue(unityMessages().contains("Komunikacija.JezikIzSistemaJe(sr)"));
	}

	@Test
	public void googleSignInIsToldToUnity() {
		UnityPlayerActivity activity = launch();
		activity.GooglePlusSignOut();
		ShadowLog.clear();

		// The first activity signed out, and this second launch is expected to report the sign-out
		// right after the language. The signed-out state must therefore outlive the activity.
		launch();
		assertEquals(List.of("Komunikacija.JezikIzSistemaJe(en)", "Komunikacija.IzlogovaoSeNaGoogle(sdada)"),
				unityMessages());
		// Signing in on the earlier activity is still expected to reach Unity.
		activity.GooglePlusSignIn();
		assertTrue(unityMessages().contains("Komunikacija.UlogovaoSeNaGoogle()"));
	}

	@Test
	public void leaderboardShowsTheScoreOnlyAfterSignIn() {
		UnityPlayerActivity activity = launch();
		activity.GooglePlusSignOut();
		// Signed out, Leaderboard is expected to start nothing.
		activity.Leaderboard();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		activity.GooglePlusSignIn();
		// The score goes in as text and is expected back in the intent as the long 1200.
		activity.PublishScore("1200");
		activity.Leaderboard();
		IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(activity.REQUEST_LEADERBOARD, shown.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", shown.intent.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
		assertEquals(1200L, shown.intent.getLongExtra(GamesClient.EXTRA_SCORE, 0));
		// tabela() is expected to open the same leaderboard request code.
		activity.tabela();
		assertEquals(activity.REQUEST_LEADERBOARD, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void levelIsSavedLoadedAndSettledInTheCloudOnlyWhenSignedIn() {
		UnityPlayerActivity activity = launch();
		activity.GooglePlusSignOut();
		ShadowLog.clear();
		// "7", saved while signed out, is expected to be dropped, so the load after sign-in
		// returns nothing.
		activity.SacuvajNaCloud("7");
		activity.GooglePlusSignIn();
		activity.loadFromCloud();
		assertFalse(unityMessages().toString().contains("CloudSaveVraca"));

		activity.SacuvajNaCloud("7");
		ShadowLog.clear();
		activity.loadFromCloud();
		assertEquals(List.of("Komunikacija.CloudSaveVraca(7)"), unityMessages());

		ShadowLog.clear();
		// The conflict is expected to settle on the larger level whichever side holds it: (5, 9)
		// gives 9 and (12, 9) gives 12. Each conflict tells Unity twice and the following load
		// once, hence three 9s but two 12s.
		activity.onStateConflict(0, "v1", level(5), level(9));
		activity.loadFromCloud();
		assertEquals(List.of("Komunikacija.CloudSaveVraca(9)", "Komunikacija.CloudSaveVraca(9)",
				"Komunikacija.CloudSaveVraca(9)"), unityMessages());

		ShadowLog.clear();
		activity.onStateConflict(0, "v2", level(12), level(9));
		assertEquals(List.of("Komunikacija.CloudSaveVraca(12)", "Komunikacija.CloudSaveVraca(12)"), unityMessages());
	}

	@Test
	public void rewardedVideoRewardsOnlyTheKnownWords() {
		UnityPlayerActivity activity = launch();
		ShadowLog.clear();
		// Only known reward words grant something. "b1" gives its purchase message before the
		// return message, while "b4" gives only the return.
		activity.PustiVunglu("b1");
		idle();
		assertEquals(List.of("Komunikacija.KupioB1V()", "Komunikacija.VracaSeUAktivnost()"), unityMessages());

		ShadowLog.clear();
		activity.PustiVunglu("b4");
		idle();
		assertEquals(List.of("Komunikacija.VracaSeUAktivnost()"), unityMessages());
	}

	@Test
	public void interstitialFallsBackToTheOfferwallAndReturnsToTheGame() {
		UnityPlayerActivity activity = launch();
		setNetworks(activity, false, false);
		// Offline, no ad screen is started.
		activity.Reklame("meni");
		assertNull(shadowOf(activity).getNextStartedActivity());

		setNetworks(activity, true, false);
		activity.Reklame("meni");
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The origin "meni" is expected to reach the ad screen as the "odakle" extra.
		assertEquals("meni", started.getStringExtra("odakle"));

		ActivityController<ReklameActivity> first = Robolectric.buildActivity(ReklameActivity.class, started).setup();
		ShadowLog.clear();
		// idle() runs the posted ad callbacks. A dialog is then expected to be showing, and
		// dismissing it should return to the game and finish the screen.
		idle();
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals(List.of("Komunikacija.VracaSeUAktivnost()"), unityMessages());
		assertTrue(first.get().isFinishing());

		// The next ad screen opens within ten seconds, before the closed one is destroyed.
		ReklameActivity next = Robolectric.buildActivity(ReklameActivity.class, started).setup().get();
		first.pause().stop().destroy();
		idle();
		// Advancing the clock ten seconds runs any delayed work the destroyed screen left. The new
		// screen must still be open after that, and only ObustaviReklame is expected to finish it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertFalse(next.isFinishing());
		activity.ObustaviReklame();
		assertTrue(next.isFinishing());
	}

	@Test
	public void levelsReachFlurry() {
		UnityPlayerActivity activity = launch();
		ShadowLog.clear();
		activity.FlurryEventPoceoNivo(3);
		activity.FlurryEventZavrsioNivo(3);

		// Both events carry the level number, and the FlurryAgent log holds them in call order.
		List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FlurryAgent");
		assertEquals("logEvent Level 3 started", events.get(0).msg);
		assertEquals("logEvent Level 3 finished", events.get(1).msg);
	}

	@Test
	public void onlineMeansWifiOrMobileConnected() {
		UnityPlayerActivity activity = launch();
		// Mobile alone counts as online.
		setNetworks(activity, false, true);
		activity.ProveriOnline();
		assertTrue(unityMessages().contains("Komunikacija.Online(da)"));

		setNetworks(activity, false, false);
		activity.ProveriOnline();
		assertTrue(unityMessages().contains("Komunikacija.Online(ne)"));
	}

	@Test
	public void settingsFilesGiveBackWhatWasWritten() {
		UnityPlayerActivity activity = launch();
		activity.write("5", "prihvatio");

		assertEquals("5", activity.read("prihvatio"));
		// A name that was never written reads as an empty string, not null.
		assertEquals("", activity.read("nothing"));
	}

	@Test
	public void reminderIsScheduledPostedAndTurnedOff() {
		UnityPlayerActivity activity = launch();
		NotificationManager notifications = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// The trigger time is taken inside the call, so clock readings on either side bound it. 30
		// minutes is 30 × 60 × 1000 = 1,800,000 ms past each reading.
		long before = System.currentTimeMillis();
		activity.PushNotification(30);
		long after = System.currentTimeMillis();

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertTrue(alarm.getTriggerAtMs() >= before + 30 * 60 * 1000
				&& alarm.getTriggerAtMs() <= after + 30 * 60 * 1000);
		// The alarm's PendingIntent is expected to target NotificationReceiver. The test delivers
		// that broadcast itself rather than waiting for the alarm.
		Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(NotificationReceiver.class.getName(), broadcast.getComponent().getClassName());

		new NotificationReceiver().onReceive(activity, broadcast);
		// 34 is the notification id the receiver is expected to use, and tapping the notification
		// opens UnityPlayerActivity.
		Notification reminder = shadowOf(notifications).getNotification(34);
		assertEquals(activity.getString(R.string.NaslovNotif), reminder.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(activity.getString(R.string.TextNotif), reminder.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(UnityPlayerActivity.class.getName(),
				shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

		// NotificationsOff is expected to cancel the posted reminder and also to keep a later
		// broadcast from posting another.
		activity.NotificationsOff();
		assertNull(shadowOf(notifications).getNotification(34));
		new NotificationReceiver().onReceive(activity, broadcast);
		assertNull(shadowOf(notifications).getNotification(34));
	}

	@Test
	public void pagesOpenOnlineAndLikeAndTweetNeedTheInternet() {
		UnityPlayerActivity activity = launch();
		ShadowActivity shadow = shadowOf(activity);
		// Online, each call is expected to start one VIEW intent, taken off the queue in call
		// order.
		setNetworks(activity, true, false);

		activity.FacebookLike();
		assertEquals("https://www.facebook.com/ExampleGamePage", nextViewed(shadow));
		activity.Tweet();
		assertTrue(nextViewed(shadow).startsWith("https://twitter.com/intent/tweet"));
		activity.Rate();
		assertEquals("market://details?id=com.torrirex.coolshootinggame", nextViewed(shadow));
		activity.MoreApps();
		assertEquals("market://search?q=pub:ExampleDeveloper", nextViewed(shadow));

		// Offline, Like and Tweet start nothing, and Like also shows a toast.
		setNetworks(activity, false, false);
		activity.FacebookLike();
		assertNull(shadow.getNextStartedActivity());
		assertEquals("No active internet connection", ShadowToast.getTextOfLatestToast());
		activity.Tweet();
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void withoutAStoreAppRateOpensTheWebPage() {
		UnityPlayerActivity activity = launch();
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. Only the web page is registered, so the store link is
		// expected to fail and Rate to fall back to the page.
		shadowOf(activity.getApplication()).checkActivities(true);
		String ratePage = "https://play.google.com/store/apps/details?id=com.torrirex.coolshootinggame";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(ratePage)), new ResolveInfo());

		activity.Rate();
		assertEquals(ratePage, nextViewed(shadowOf(activity)));
	}
}
