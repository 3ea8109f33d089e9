/*
 * Contract for starting maintenance monitoring with an Android context.
 */
package jp.co.valvilio.travel.andro.maintenance;

import android.content.Context;

public interface MaintenanceTracker {
    void trackMaintenance(Context context);
}
