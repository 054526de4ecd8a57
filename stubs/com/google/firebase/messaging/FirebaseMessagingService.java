// Stand-in for Firebase Messaging (not served): a plain Service that hands a message (or a new token) carried by its start intent to onMessageReceived (onNewToken).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Start action whose extras are a message's bundle. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    /** Start action whose extra "token" is a new registration token. */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                // This runs on the main thread inside onStartCommand, whereas Firebase calls
                // onMessageReceived on a background thread.
                onMessageReceived(new RemoteMessage(extras));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Test hook: the intent that delivers the message to the given service class when started. */
    public static Intent messageIntent(Context context, Class<? extends FirebaseMessagingService> service, RemoteMessage message) {
        return new Intent(context, service).setAction(ACTION_MESSAGING_EVENT).putExtras(message.toBundle());
    }
}
