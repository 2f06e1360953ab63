/*
 * Posts a notification that opens UnityPlayerActivity when a broadcast arrives, unless the private
 * file "notifikacija" holds something other than "2". onReceive stores its context in a field that
 * write and read use, so both helpers depend on onReceive having run first.
 */
package com.torrirex.coolshootinggame;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class NotificationReceiver extends BroadcastReceiver {
	Context ctx;
    @Override
    public void onReceive(Context context, Intent intent) {
    	ctx = context;
        // The same id serves as the PendingIntent request code and the notification id, so each
        // broadcast replaces the earlier notification instead of adding another.
        int notification_id = 34;
        Intent notificationIntent = new Intent(ctx, UnityPlayerActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(ctx, notification_id, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification noti = new NotificationCompat.Builder(ctx)
            .setContentTitle(ctx.getString(R.string.NaslovNotif))
            .setContentText(ctx.getString(R.string.TextNotif))
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentIntent(pIntent)
            .build();
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Auto-cancel dismisses the notification once the user taps it.
        noti.flags |= Notification.FLAG_AUTO_CANCEL;
        // Notify only when the stored setting is "2" or has not been saved yet
        if(read("notifikacija").equals("2") || read("notifikacija").equals(""))
        	notificationManager.notify(notification_id, noti); 	
    }
    /**
     * Replaces the file's contents with the string's bytes in the platform default charset, and
     * failures are only printed.
     */
    public void write(String content, String fileName){ 
		try {
			FileOutputStream fos = ctx.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			
			fos.close();
			} 
			catch (FileNotFoundException e) 
			{ 
			e.printStackTrace(); }
			catch (IOException e) {
				e.printStackTrace();
			} 
		}
		public String read(String fileName){ 
		// Stays empty when the file is missing, which onReceive treats as no saved setting.
		String content = "";
		try {
		FileInputStream fis = ctx.openFileInput(fileName);
		int size = fis.available();
		byte[] input = new byte[size];
		while (fis.read(input) > 0) {}
		fis.close();
		content += new String(input);
		} catch (FileNotFoundException e) { e.printStackTrace(); }
		catch (IOException e) { e.printStackTrace(); }
		return content;
	}
}
