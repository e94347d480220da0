package io.zaldatec.ghantewadswap.math;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

import b.i.e.h_2;
import b.i.e.l;

import c.e.e.f0.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.strings.StringDecoder;

/**
 * Turns every incoming message that has a notification part into a notification on a single
 * channel id.
 */
public class fb_msg_service extends FirebaseMessagingService {

    @Override
    public void a(b_2 remoteMessage) {
        super.a(remoteMessage);
        // A data-only message has no notification part to show.
        if (remoteMessage.e() != null) {
            showNotification(remoteMessage.e().a,remoteMessage.e().b);
        }
    }
    public void showNotification(String title,String body){
        h_2 builder = new h_2(this, StringDecoder.decode(83));

        builder.b(title);
        builder.Q.icon = R.drawable.ic_remoteicon;//your app icon
        builder.a(true);
        builder.a(body);

        l notificationManager = new l(this);
        Notification notification = builder.a();


        // Because the id is fixed, each new message replaces the previous notification instead of
        // adding another one.
        int id = 999;
        int rebuildID = Build.VERSION.SDK_INT;
        Bundle extras = notification.extras;
        // With the side-channel extra set, the notification is queued through the side channel and
        // the framework copy with id 999 is cancelled. Otherwise it is posted directly with a null
        // tag.
        boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
        if (useSideChannel) {
            notificationManager.a
                    (new l.a_2(notificationManager.a_5
                            .getPackageName(), id, null, notification));//post through the side channel and cancel the framework copy
            notificationManager.b_4.cancel(null, id);

        } else {
            notificationManager.b_4.notify(null, id, notification);
        }
    }
}
