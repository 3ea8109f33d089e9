// Stand-in for Firebase Analytics (firebase-analytics, not served by any registry).
// Events are accepted and dropped: nothing is sent anywhere.
package com.google.firebase.analytics;

import android.os.Bundle;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }
}
