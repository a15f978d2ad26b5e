/*
 * Reads the notification id and message from the broadcast's extras and posts them as a
 * notification titled with the app's name, with a tap action that reopens AppActivity. On Android
 * 8.0 and later it first registers a channel and puts the notification on it, which posting needs
 * there.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.cocos2dx.jamms.escape.R;

/**
 * Receives the alarm that AppActivity.push sets and posts its message as a notification.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "local_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id becomes 0. The same id is both the PendingIntent request code and the
        // notify id, so a later alarm with the same id replaces this notification and, through
        // FLAG_UPDATE_CURRENT, its tap intent.
        int id = intent.getIntExtra("notification_id", 0);
        String message = intent.getStringExtra("message");
        String title = context.getString(R.string.app_name);

        // Tapping the notification opens the game.
        Intent open = new Intent(context, AppActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every broadcast. Android treats a repeat create with the same channel id as
            // an update of the existing channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
