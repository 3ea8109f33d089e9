package jp.co.valvilio.travel.andro.activity;

import android.os.Bundle;
import android.widget.TextView;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;

/**
 * Shows the maintenance message that MaintenanceManager passes in "maintenanceMessage".
 * BaseActivity skips the maintenance check on this screen; MaintenanceManager returns to Home
 * once the check reports no message.
 */
public class Maintenance extends BaseActivity {

    @Override
    protected AppState getAppState() {
        // No page of its own is tracked.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        ((TextView) findViewById(R.id.statusMsg)).setText(getIntent().getStringExtra("maintenanceMessage"));
    }

}
