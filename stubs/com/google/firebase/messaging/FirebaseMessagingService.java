// Stand-in for Firebase Cloud Messaging's service base class (firebase-messaging, not served by any registry).
// Nothing delivers pushes here: a test or the host starts the app's subclass and calls onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
