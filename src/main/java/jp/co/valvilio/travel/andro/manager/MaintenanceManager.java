/*
 * Keeps one app-wide maintenance state and switches the current screen between Home and the
 * Maintenance screen based on a background CheckMaintenanceTask. initialize must be called with a
 * context before getInstance, which throws otherwise. The task's callback either opens Maintenance
 * with the server message and sets inMaintenance, or, when no message comes back, returns the user
 * to Home if they were in maintenance.
 */
package jp.co.valvilio.travel.andro.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import jp.co.valvilio.travel.andro.activity.Home;
import jp.co.valvilio.travel.andro.activity.Maintenance;
import jp.co.valvilio.travel.andro.task.CheckMaintenanceTask;

public class MaintenanceManager {
    private static MaintenanceManager instance;
    private final Context context;
    /**
     * Set when the app moves to the Maintenance screen and cleared on return to Home; a no-message
     * result navigates only when this is set or the Maintenance screen is showing.
     */
    private boolean inMaintenance = false;
    private CheckMaintenanceTask checkTask;

    private MaintenanceManager(Context context) {
        this.context = context;
    }

    public static MaintenanceManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new IllegalStateException(
                    "MaintenanceManager has not been initialized. " +
                            "Call " + MaintenanceManager.class.getCanonicalName() + ".initialize()");
        }
    }

    public static void initialize(Context context) {
        instance = new MaintenanceManager(context);
    }

    public void checkMaintenance(final Activity activity) {

        // A new task starts only when none exists or the last one is no longer running, so
        // overlapping calls share one check.
        if (this.checkTask == null || this.checkTask.getStatus() != AsyncTask.Status.RUNNING) {

            this.checkTask = new CheckMaintenanceTask(this.context, new CheckMaintenanceTask.CheckMaintenanceTaskCallback() {
                @Override
                public void onNoMessage() {

                    if (isInMaintenance() || activity instanceof Maintenance) {
                        inMaintenance = false;
                        final Intent intent = new Intent(activity, Home.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                    // Clearing the field lets the next checkMaintenance call create a fresh task.
                    checkTask = null;
                }

                @Override
                public void onMaintenanceMessage(String message) {

                    if (!(activity instanceof Maintenance)) {
                        inMaintenance = true;
                        final Intent intent = new Intent(activity, Maintenance.class);
                        intent.putExtra("maintenanceMessage", message);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                    checkTask = null;
                }
            });

            this.checkTask.execute();
        }
    }

    public boolean isInMaintenance() {
        return inMaintenance;
    }
}
