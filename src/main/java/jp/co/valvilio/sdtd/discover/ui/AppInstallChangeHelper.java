/*
 * Registers one BroadcastReceiver that calls the listener, with no details, whenever a package is
 * added or removed, and unregister drops it. The receiver lives in a field, so unregister needs
 * the same Context that register used.
 */
package jp.co.valvilio.sdtd.discover.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells the Discover list when an app is installed or removed, so its "installed" marks refresh.
 */
class AppInstallChangeHelper {

    interface AppInstallChangeInterface {
        void onAppInstallChange();
    }

    private BroadcastReceiver receiver;

    void register(Context context, final AppInstallChangeInterface listener) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onAppInstallChange();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI; without this scheme the filter would not
        // match them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    void unregister(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
