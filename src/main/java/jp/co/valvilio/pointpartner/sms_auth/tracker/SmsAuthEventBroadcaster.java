/*
 * Turns an event name and optional data map into a local broadcast Intent carrying the name and
 * the data as a HashMap. trackEvent resolves the weakly held Context and, only if it is still
 * alive, hands off to the static broadcastEvent. That method drops events whose name is null or
 * empty and sends the rest through LocalBroadcastManager, so only receivers inside this app's
 * process see them.
 */
package jp.co.valvilio.pointpartner.sms_auth.tracker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Broadcasts external analytics events through the {@link LocalBroadcastManager} singleton.
 */

class SmsAuthEventBroadcaster {

    /**
     * Held weakly so the broadcaster does not keep the Context alive; once the Context is
     * collected, trackEvent drops every event without error.
     */
    private WeakReference<Context> contextRef;

    /**
     * @param context Context for accessing the {@link LocalBroadcastManager} singleton.
     */
    SmsAuthEventBroadcaster(Context context) {
        contextRef = new WeakReference<>(context);
    }

    private static void broadcastEvent(Context context, String eventName, Map<String, ?> eventData) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        HashMap<String, ?> hashMap;
        // HashMap is Serializable, so an existing HashMap is passed through as is and any other
        // Map is copied into a new one; a null map stays null and the extra is put with a null
        // value.
        if (eventData instanceof HashMap) {
            hashMap = (HashMap) eventData;
        } else if (eventData != null) {
            hashMap = new HashMap<>(eventData);
        } else {
            hashMap = null;
        }

        Intent intent = new Intent("jp.co.valvilio.sdtd.analytics.ExternalEvent");
        intent.putExtra("event-name", eventName);
        intent.putExtra("event-data", hashMap);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    void trackEvent(String eventName, Map<String, ?> eventData) {
        Context context = contextRef.get();
        if (context != null) {
            broadcastEvent(context, eventName, eventData);
        }
    }
}
