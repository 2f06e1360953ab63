package com.torrirex.coolshootinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	static UnityPlayerActivity launch() {
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	static List<String> unityMessages() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchTellsUnityTheSystemLanguage() {
		launch();

		assertTrue(unityMessages().contains("Komunikacija.JezikIzSistemaJe(en)"));
	}

	@Test
	public void reminderIsScheduledPostedAndTurnedOff() {
		UnityPlayerActivity activity = launch();
		NotificationManager notifications = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);

		long before = System.currentTimeMillis();
		activity.PushNotification(30);
		long after = System.currentTimeMillis();

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertTrue(alarm.getTriggerAtMs() >= before + 30 * 60 * 1000
				&& alarm.getTriggerAtMs() <= after + 30 * 60 * 1000);
		Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(NotificationReceiver.class.getName(), broadcast.getComponent().getClassName());

		new NotificationReceiver().onReceive(activity, broadcast);
		Notification reminder = shadowOf(notifications).getNotification(34);
		assertEquals(activity.getString(R.string.NaslovNotif), reminder.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(activity.getString(R.string.TextNotif), reminder.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(UnityPlayerActivity.class.getName(),
				shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

		activity.NotificationsOff();
		assertNull(shadowOf(notifications).getNotification(34));
		new NotificationReceiver().onReceive(activity, broadcast);
		assertNull(shadowOf(notifications).getNotification(34));
	}
}
