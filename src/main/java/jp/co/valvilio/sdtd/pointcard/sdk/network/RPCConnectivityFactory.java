package jp.co.valvilio.sdtd.pointcard.sdk.network;

import android.content.Context;

/**
 * Creates the RPCConnectivityManager a point card screen registers while it is visible.
 */
public final class RPCConnectivityFactory {
    private RPCConnectivityFactory() {
    }

    public static RPCConnectivityManager create(Context context) {
        return new RPCConnectivityManager();
    }
}
