/*
 * Top bookings screen inside the navigation drawer. On each resume it checks the bookings menu
 * item and tracks a page view. Launch intents go through onNewIntent, both from onCreate and when
 * a later intent arrives, and only ACTION_VIEW intents are tracked as a deep link with their data
 * URI and referrer. The static refreshPending flag can be set by any caller through
 * setRefreshPending and is cleared on every pause.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;

/**
 * Top screen of the user's bookings.
 */
public class MyBookings extends BaseDrawerActivity {

    @Inject
    AnalyticsTracker analyticsTracker9;

    private SharedPreferences ratePreferences;
    /**
     * Static, so one value is shared by all instances and outlives a single activity.
     */
    private static boolean refreshPending;

    public MyBookings() {
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.BOOKINGS_TOP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookings_activity);
        ratePreferences = this.getSharedPreferences("RATE_PREFERENCE_KEY", Context.MODE_PRIVATE);
        // Sends the launching intent through the same path as later intents, so a deep-link launch
        // is tracked once here.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            Uri referrer = getReferrerUri(intent);
            ApplicationStartupInfo launchedInfo = new ApplicationStartupInfo(uri, referrer);
            analyticsTracker9.trackDeepLink(AnalyticsTracker.AppDeepLink.BOOKING_INFORMATION, launchedInfo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pending refresh request is dropped whenever this screen pauses.
        refreshPending = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkMenuItem(R.id.menu_bookings);
        analyticsTracker9.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }

    /**
     * Builds a plain intent with no extras for opening this screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MyBookings.class);
    }

    public static void setRefreshPending(boolean pending) {
        refreshPending = pending;
    }
}
