// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService (Firebase is not served by Maven Central).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that receives push messages and new tokens. There is no push channel here: a run
 * hands a {@link RemoteMessage} to {@link #onMessageReceived} and a token to {@link #onNewToken}.
 */
public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
