/*
 * Each public method maps one user action to a fixed event name and a small data map, then passes
 * both with the stored Context to EventBroadcaster.broadcastEvent.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.tracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.sdtd.analytics.EventBroadcaster;

/**
 * Sends the point card screens' user events through EventBroadcaster.
 */
public class RPCTracker {

    /**
     * Held for the tracker's whole life and passed to every broadcast.
     */
    private final Context context;

    public RPCTracker(Context context) {
        this.context = context;
    }

    private void track(String event, Map<String, Object> data) {
        EventBroadcaster.broadcastEvent(context, event, data);
    }

    public void trackRefresh() {
        // Events without data still send an empty map, never null.
        track("_rpc_barcode_refresh", new HashMap<String, Object>());
    }

    public void trackClick(String identity) {
        Map<String, Object> data = new HashMap<>();
        // The caller's identity string goes under "target".
        data.put("target", identity);
        track("_rpc_campaign_click", data);
    }

    public void trackUsablePointsTap() {
        track("_rpc_usable_points_tap", new HashMap<String, Object>());
    }

    public void trackPointsHiddenToggle(boolean hidden) {
        Map<String, Object> data = new HashMap<>();
        data.put("hidden", hidden);
        track("_rpc_points_hidden_toggle", data);
    }

    public void trackHelpTap() {
        track("_rpc_help_tap", new HashMap<String, Object>());
    }

    public void trackTermsAccepted(boolean emailOptIn) {
        Map<String, Object> data = new HashMap<>();
        // The opt-in choice is sent under the key "mail_maga".
        data.put("mail_maga", emailOptIn);
        track("_rpc_terms_accepted", data);
    }
}
