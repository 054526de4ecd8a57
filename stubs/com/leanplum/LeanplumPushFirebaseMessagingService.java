// Stand-in for the Leanplum SDK (not served): its push service, a Firebase messaging stand-in that only logs what Leanplum would handle.
package com.leanplum;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class LeanplumPushFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "LeanplumPush";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i(TAG, "Leanplum push received: " + message.getData());
    }

    @Override
    public void onNewToken(String token) {
        Log.i(TAG, "New push token received");
    }
}
