/*
 * Sends a named analytics event with an optional data map as an in-process local broadcast, which
 * receivers registered with LocalBroadcastManager for the ExternalEvent action can pick up.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventBroadcaster {

    public static void broadcastEvent(Context context, String name, Map<String, ?> data) {
        // A null or empty name sends nothing.
        if(TextUtils.isEmpty(name)) return;
        else {
            Map<String,Object> newDic = null;
            // A HashMap is passed on as the same instance. Any other non-null map is copied into a
            // HashMap so the extra is Serializable. Null data gives a null extra.
            if(data instanceof HashMap<?,?>) {
                newDic = (HashMap<String, Object>) data;
            }
            else if (data != null){
                newDic = new HashMap<String, Object>(data);
            }
            Intent intent = new Intent("jp.co.valvilio.sdtd.analytics.ExternalEvent");
            intent.putExtra("event-name", name);
            intent.putExtra("event-data", (Serializable)newDic);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
