/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a system notification.
 * onMessageReceived takes text from the data payload's "default" key and from the notification
 * body, and passes each to sendNotification, so a message carrying both produces two
 * notifications. sendNotification makes sure the channel exists, picks an intent that either
 * resumes the main screen or launches the app, and posts under a new ID each time.
 */
package com.cylevan.trolmasterapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.activity.other.MainActivity;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Incremented per notification so each notify() adds an entry instead of replacing the last.
     * Static, so the count goes on across the new service instance made for each message.
     */
    private static int notificationId = 0;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The refreshed token is only logged here.
        LogUtil.e("onNewToken: " + "_________应用首次安装注册推送id ___________________"+ token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        LogUtil.d("onMessageReceived:" + message.getFrom());

        //消息是数据
        if (message.getData().size() > 0) {
            LogUtil.d("Message data payload: " + message.getData().get("default"));
            // If the data payload lacks a "default" key, Map.get returns null and that null
            // becomes the notification text.
            sendNotification(message.getData().get("default"));
        }
        //通知消息
        if (message.getNotification() != null) {
            LogUtil.d("Message Notification Body: " + message.getNotification().getBody());
            sendNotification(message.getNotification().getBody());
        }
    }

    private void sendNotification(String messageBody) {

        NotificationManager myNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        // Notification channels exist only from Android O onward. Creating a channel again with
        // the same ID does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("001", "TM+ Pro", NotificationManager.IMPORTANCE_DEFAULT);
            myNotificationManager.createNotificationChannel(notificationChannel);
        }

        Intent myIntent;
        // If the app's process is running, MainActivity is brought forward with SINGLE_TOP.
        // Otherwise the package's launcher intent starts the app from its entry screen.
        if(ToolUtils.isProessRunning(getApplicationContext(), "com.cylevan.trolmasterapp")){
            myIntent=new Intent(this,MainActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }else{
            myIntent = getPackageManager().getLaunchIntentForPackage("com.cylevan.trolmasterapp");
        }
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
        // The channel ID must match the one created above, or the notification will not post on
        // Android O and later.
        Notification notification = new NotificationCompat.Builder(this, "001")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setSmallIcon(R.mipmap.app_launcher)
                .setContentTitle("TM+ Pro")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .build();
        myNotificationManager.notify(notificationId++, notification);
    }


}
