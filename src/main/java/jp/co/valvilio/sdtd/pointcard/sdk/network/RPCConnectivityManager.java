/*
 * Forwards system connectivity-change broadcasts to one listener, recomputing each time whether a
 * network is connected. register and unregister must use the same Context, and isConnected can be
 * called on its own.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the point card screens when the network connection comes or goes.
 */
public class RPCConnectivityManager {

    public interface ConnectivityChangeListener {
        void onConnectivityChanged(boolean connected);
    }

    private BroadcastReceiver receiver;

    public void register(Context context, final ConnectivityChangeListener listener) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The state is read fresh from ConnectivityManager instead of from the broadcast's
                // extras.
                listener.onConnectivityChanged(isConnected(context));
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        // Makes unregister a no-op when nothing is registered, which avoids the exception that
        // unregisterReceiver throws for an unknown receiver.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
