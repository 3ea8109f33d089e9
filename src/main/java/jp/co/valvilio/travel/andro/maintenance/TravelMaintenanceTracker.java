/*
 * Starts maintenance monitoring by building a ping client for this app, installing it in the
 * shared PingManager and turning on automatic connection.
 */
package jp.co.valvilio.travel.andro.maintenance;

import android.content.Context;

import jp.co.valvilio.sdtd.ping.PingClient;
import jp.co.valvilio.sdtd.ping.PingManager;

public class TravelMaintenanceTracker implements MaintenanceTracker {

    @Override
    public void trackMaintenance(Context context) {
        PingClient.Builder builder = new PingClient.Builder(context);
        builder.setAppId("PING_APP_ID_PLACEHOLDER");
        builder.setAppVersion("7.16.0");

        PingClient client = builder.build();

        // PingManager must be initialized before PingManager.instance is used, and the client must
        // be set before autoConnect is called.
        PingManager.initialize(context);
        PingManager.instance.setPingClient(client);

        PingManager.instance.autoConnect();
    }
}
