package io.zaldatec.ghantewadswap.math;

import android.app.Notification;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.strings.StringDecoder;

/**
 * Turns every incoming message that has a notification part into a notification on a single
 * channel id.
 */
public class fb_msg_service extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().title,remoteMessage.getNotification().body);
        }
    }
    public void showNotification(String title,String body){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, StringDecoder.decode(83));

        builder.setContentTitle(title);
        builder.mNotification.icon = R.drawable.ic_remoteicon;//your app icon
        builder.setAutoCancel(true);
        builder.setContentText(body);

        NotificationManagerCompat notificationManager = new NotificationManagerCompat(this);
        Notification notification = builder.build();


        // Because the id is fixed, each new message replaces the previous notification instead of
        // adding another one.
        int id = 999;
        Bundle extras = notification.extras;
        // With the side-channel extra set, the notification is queued through the side channel and
        // the framework copy with id 999 is cancelled. Otherwise it is posted directly with a null
        // tag.
        boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
        if (useSideChannel) {
            notificationManager.pushSideChannelQueue
                    (new NotificationManagerCompat.NotifyTask(notificationManager.mContext
                            .getPackageName(), id, null, notification));//post through the side channel and cancel the framework copy
            notificationManager.mNotificationManager.cancel(null, id);

        } else {
            notificationManager.mNotificationManager.notify(null, id, notification);
        }
    }
}
