/*
 * Entry screen for incoming links that records once, in onCreate, whether it is the root of its
 * task. As root it runs the same startup loads as the launch screen, waits 500 ms and then for a
 * remote config fetch, and opens the link target; otherwise it opens the target at once. The
 * target class comes from the link URI, with Home kept when there is no view action or no URI.
 */
package jp.co.valvilio.travel.andro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.ConfigurationApi;
import jp.co.valvilio.travel.andro.beans.Configuration;
import jp.co.valvilio.travel.andro.beans.mybooking.NTCCouponMessage;
import jp.co.valvilio.travel.andro.manager.DebugManager;
import jp.co.valvilio.travel.andro.manager.RemoteConfigManager;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.task.GetHometownTaxPromotionCommonTask;
import jp.co.valvilio.travel.andro.task.GetNTCCouponMessageTask;
import jp.co.valvilio.travel.andro.task.GetSearchFilterJsonTask;
import jp.co.valvilio.travel.andro.task.GetTravelGuideQueryUrlTask;
import jp.co.valvilio.travel.andro.task.hometownTax.GetHTCommonCouponTask;
import jp.co.valvilio.travel.andro.task.hotel.GetAntiVirusHotelsTask;
import jp.co.valvilio.travel.andro.util.DeeplinkUtil;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Startup activity for app links. When it is the task root it loads
 * configuration and common data first; it then opens the deep link target
 * (or Home).
 */
public class OpeningAppLink extends BaseActivity {
    @Inject
    ConfigurationApi configurationApi;
    @Inject
    SessionManager sessionManager;

    private DebugManager debugManager;
    /**
     * Captured once in onCreate; later onNewIntent calls reuse this value rather than checking
     * again.
     */
    private boolean taskRoot;

    public OpeningAppLink() {
        Services.getComponent().inject(this);
    }

    class openingHandler implements Runnable {

        @Override
        public void run() {
            // Runs on the main thread 500 ms after startupFlow posts it.
            handleIntent();
        }
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    @SuppressLint({"MissingInflatedId", "LocalSuppress"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startup);

        // set up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (null != toolbar) {
            ActionBar actionBar = getSupportActionBar();
            // requireNonNull throws if a toolbar exists but no action bar is set.
            Objects.requireNonNull(actionBar).hide();
        }

        debugManager = DebugManager.getInstance(this);
        // Taken before onNewIntent, so the branch chosen there uses this value.
        taskRoot = isTaskRoot();
        // onCreate reuses the new-intent path, so the first launch and later intents go through
        // the same branch.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Task root: full startup with loads and the remote config wait; otherwise the target
        // opens with no delay and no remote config wait.
        if (taskRoot)
            startupFlow();
        else
            handleIntent();
    }

    /**
     * Posts the delayed forward first, then starts the loads, which are not awaited.
     */
    private void startupFlow() {
        new Handler().postDelayed(new openingHandler(), 500);
        configurationApi.fetchConfiguration(this::saveBookingUrl, OpeningAppLink::onConfigError);
        sessionManager.loadSession(null);
        //Silently check for hotels affected by "anti-virus system"
        new GetAntiVirusHotelsTask(this, OpeningAppLink::onAntiVirusChecked).execute();

        SharedPreferences sp = getSharedPreferences("RATE_PREFERENCE_KEY", Context.MODE_PRIVATE);
        // 0 means no first launch time is stored yet, so the current time is written once.
        if (sp.getLong("RATE_FIRST_LAUNCH_TIME", 0) == 0) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("RATE_FIRST_LAUNCH_TIME", Calendar.getInstance().getTimeInMillis()).apply();
        }

        fetchNtcCoupons();
        fetchHtCommonCoupon();
        fetchHometownTaxPromotion();
        fetchSearchFilterJson();
        fetchTravelGuideQueryUrl();
    }

    private void fetchNtcCoupons() {
        // Runs only with a network connection: one task per coupon type key.
        if (HttpClientUtil.isNetworkConnected(getApplicationContext())) {
            AsyncTask<Void, Void, NTCCouponMessage> getNTCCouponMessageTaskHOKURIKU = new GetNTCCouponMessageTask(this, "ntcTypeDHHOKURIKU");
            AsyncTask<Void, Void, NTCCouponMessage> getNTCCouponMessageTaskANA = new GetNTCCouponMessageTask(this, "ntcTypeDPANA");
            AsyncTask<Void, Void, NTCCouponMessage> getNTCCouponMessageTaskJAL = new GetNTCCouponMessageTask(this, "ntcTypeDPJAL");

            getNTCCouponMessageTaskHOKURIKU.execute();
            getNTCCouponMessageTaskANA.execute();
            getNTCCouponMessageTaskJAL.execute();
        }
    }

    private void fetchHometownTaxPromotion() {
        new GetHometownTaxPromotionCommonTask(this).execute();
    }

    private void fetchSearchFilterJson() {
        new GetSearchFilterJsonTask(this, null).execute();
    }

    private void fetchTravelGuideQueryUrl() {
        new GetTravelGuideQueryUrlTask(this, null).execute();
    }

    private void fetchHtCommonCoupon() {
        new GetHTCommonCouponTask(this).execute();
    }

    private void saveBookingUrl(Configuration config) {
        // Saved only when all three levels are non-null; a missing URL keeps the earlier stored
        // value.
        if (config != null && config.reservedUrl != null && config.reservedUrl.dhUrl != null) {
            SharedPreferences.Editor editor = getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE).edit();
            String booking_url = config.reservedUrl.dhUrl;
            editor.putString("URL_BOOKING_STEP_3_KEY", booking_url).apply();
            Log.v("Opening", "Saved Booking Url from API:" + booking_url);
        }
    }

    /**
     * Configuration errors are dropped without effect.
     */
    private static void onConfigError(final VolleyError ignored) {
    }

    private static void onAntiVirusChecked() {
    }

    private void handleIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Intent intentHome = new Intent(getApplication(), Home.class);
        if (intent.getStringExtra("notificationUrl") != null) {
            intentHome.putExtra("notificationUrl", intent.getStringExtra("notificationUrl"));
        }
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The link URI picks the target class in place of Home; a view intent without data
                // keeps Home.
                Class<?> targetActivity = DeeplinkUtil.resolveTargetActivity(this, uri);
                intentHome.setClass(getApplication(), targetActivity);
                // Each link with a URI resets debug mode: a matching debug value enables it,
                // otherwise it is disabled.
                String password = uri.getQueryParameter("debug");
                if (debugManager.checkPassword(password)) {
                    debugManager.enableDebug();
                } else {
                    debugManager.disableDebug();
                }
            }

            if (getReferrerUri(intent) != null) {
                intentHome.putExtra(Intent.EXTRA_REFERRER, getReferrerUri(intent));
            }

            intentHome.setAction(action);
            intentHome.setData(uri);
        }

        // Only the no-animation flag is set here; unlike the launch screen, no task-stack flag is
        // added.
        intentHome.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // As task root, the start waits for remote config; otherwise this screen forwards at once,
        // finishes and suppresses the exit animation.
        if (taskRoot) {
            waitForRemoteConfig(intentHome);
        } else {
            startActivity(intentHome);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Runs on success or failure. On success the options take the fetched strings; any still null
     * or empty then gets "A", "A" or "418_C" before the target starts.
     */
    private void onRemoteConfigComplete(Intent intent, Task<?> task) {
        if (task.isSuccessful()) {
            App.setTrvab373Option(this, RemoteConfigManager.getConfig().getString("trvab_373_3_1"));
            App.setTrvab376Option(this, RemoteConfigManager.getConfig().getString("trvab_376_1"));
            App.setTrvab3Option(this, RemoteConfigManager.getConfig().getString("trvab_3"));
        }
        if (StringUtils.isNullOrEmpty(App.getTrvab373Option(this))) {
            App.setTrvab373Option(this, "A");
        }
        if (StringUtils.isNullOrEmpty(App.trvab376Option)) {
            App.setTrvab376Option(this, "A");
        }
        if (StringUtils.isNullOrEmpty(App.trvab3Option)) {
            App.setTrvab3Option(this, "418_C");
        }
        // startActivity comes before finish so the target replaces this screen; the (0, 0)
        // transition removes the exit animation.
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private void waitForRemoteConfig(Intent home) {
        // Completion of the fetch, successful or not, triggers the forward.
        RemoteConfigManager
                .getConfig()
                .fetch()
                .addOnCompleteListener(task -> onRemoteConfigComplete(home, task));
    }

}
