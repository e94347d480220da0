package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Stand-in for the cloud messaging service, whose server can't be had here. A message arrives
 * as the platform delivers it, an intent to the service (action
 * com.google.firebase.MESSAGING_EVENT) whose extras hold the notification, and is handed to
 * onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any intent with extras is taken as a message whatever its action, and it is handled on
        // the main thread, while Firebase calls onMessageReceived on a background thread.
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
