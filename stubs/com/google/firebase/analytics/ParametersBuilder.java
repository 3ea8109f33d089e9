// Stand-in for the event-parameter builder of Firebase Analytics (firebase-analytics, not served by
// any registry): collects String parameters into a Bundle.
package com.google.firebase.analytics;

import android.os.Bundle;

public class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public void param(String key, String value) {
        bundle.putString(key, value);
    }
}
