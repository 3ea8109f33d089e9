/*
 * Launch screen that, after a 500 ms delay, forwards to Home, or to the token refresh screen when
 * a signed-in user's token expires more than a year out. onCreate picks the route, then starts
 * configuration, session and several background data loads that run alongside the delay and are
 * not awaited. Either route copies link data and debug state into the next intent, then waits for
 * a remote config fetch to finish before starting it. That completion callback stores three option
 * strings, fills defaults for empty ones and closes this screen without animation.
 */
package jp.co.valvilio.travel.andro.activity;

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

import javax.inject.Inject;

import jp.co.valvilio.api.rae.engine.model.TokenResult;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.auth.AuthResponse;
import jp.co.valvilio.sdtd.user.util.LoginHelper;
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
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Startup activity that loads configuration and common data, then opens Home
 * or the token refresh screen.
 */
public class Opening extends BaseActivity {
    @Inject
    ConfigurationApi configurationApi;
    @Inject
    SessionManager sessionManager;

    /**
     * Assigned in onCreate before any runnable is posted, so the runnables can use it.
     */
    private DebugManager debugManager;

    public Opening() {
        Services.getComponent().inject(this);
    }

    /**
     * Builds the Home intent; it runs on the main thread 500 ms after onCreate posts it.
     */
    class openingHandler implements Runnable {

        @Override
        public void run() {

            Intent intent = getIntent();

            String action = intent.getAction();
            Intent intentHome = new Intent(getApplication(), Home.class);
            // A notification URL passed to this screen is handed on to Home unchanged.
            if (intent.getStringExtra("notificationUrl") != null) {
                intentHome.putExtra("notificationUrl", intent.getStringExtra("notificationUrl"));
            }

            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();

                if (uri != null) {
                    // Each view link with a URI resets debug mode: a matching debug query value
                    // turns it on, otherwise it is turned off.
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

                // Action and data are copied so the target screen can handle the same link.
                intentHome.setAction(action);
                intentHome.setData(uri);
            }

            // setFlags replaces any earlier flags, so it must come before the addFlags calls
            // below.
            intentHome.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // When other activities sit below this one, CLEAR_TOP is added so an existing Home in
            // the task is brought forward with the activities above it closed; as the task root,
            // NEW_TASK is added instead.
            if (!isTaskRoot()) {
                intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The intent is started only after the remote config fetch completes.
            waitForRemoteConfig(intentHome);
        }
    }

    /**
     * Same steps as openingHandler but targets TokenRefreshActivity, and it does not pass on the
     * notification URL.
     */
    class openingToRefreshTokenHandler implements Runnable {

        @Override
        public void run() {

            Intent intent = getIntent();

            String action = intent.getAction();
            Intent intentTokenRefresh = new Intent(getApplication(), TokenRefreshActivity.class);

            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();

                if (uri != null) {
                    String password = uri.getQueryParameter("debug");
                    if (debugManager.checkPassword(password)) {
                        debugManager.enableDebug();
                    } else {
                        debugManager.disableDebug();
                    }
                }

                if (getReferrerUri(intent) != null) {
                    intentTokenRefresh.putExtra(Intent.EXTRA_REFERRER, getReferrerUri(intent));
                }

                intentTokenRefresh.setAction(action);
                intentTokenRefresh.setData(uri);
            }

            // As above, the flags are replaced first and the stack flag is added afterwards.
            intentTokenRefresh.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            if (!isTaskRoot()) {
                intentTokenRefresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intentTokenRefresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            waitForRemoteConfig(intentTokenRefresh);
        }
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.startup);

        // set up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The action bar is hidden only when the layout has a toolbar.
        if (null != toolbar) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.hide();
        }

        debugManager = DebugManager.getInstance(this);
        // For a signed-in user the route waits for an asynchronous auth lookup, so the 500 ms
        // delay starts when that lookup answers, not when onCreate runs.
        if (LoginManager.getInstance().getLoginService().isLoggedIn()) {
            LoginHelper.fetchAuthResponse("jid", new LoginHelper.AuthCallback<AuthResponse<TokenResult>>() {
                @Override
                public void onSuccess(AuthResponse<TokenResult> response) {
                    // a token expiring more than a year from now goes through token refresh
                    Calendar toCal = Calendar.getInstance();
                    // Example: run at instant T, toCal becomes T plus 365 days; an expiry later
                    // than that goes to token refresh, and an expiry at or before it goes to Home.
                    toCal.add(Calendar.DATE, 365);
                    if (toCal.getTimeInMillis() < response.getExpiresAt()) {
                        new Handler().postDelayed(new openingToRefreshTokenHandler(), 500);
                    } else {
                        new Handler().postDelayed(new openingHandler(), 500);
                    }
                }

                @Override
                public void onError(Exception error) {
                    error.printStackTrace();
                    new Handler().postDelayed(new openingHandler(), 500);
                }
            });
        } else
            new Handler().postDelayed(new openingHandler(), 500);

        // These loads start at once and are not awaited, so the forward in a runnable can happen
        // before they finish.
        configurationApi.fetchConfiguration(this::saveBookingUrl, Opening::onConfigError);
        sessionManager.loadSession(null);
        //Silently check for hotels affected by "anti-virus system"
        new GetAntiVirusHotelsTask(this, Opening::onAntiVirusChecked).execute();

        SharedPreferences sp = getSharedPreferences("RATE_PREFERENCE_KEY", Context.MODE_PRIVATE);
        // A stored 0 means no first launch time yet, so the current time is written once and kept
        // on later launches.
        if (sp.getLong("RATE_FIRST_LAUNCH_TIME", 0) == 0) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("RATE_FIRST_LAUNCH_TIME", Calendar.getInstance().getTimeInMillis()).apply();
        }

        // Each fetch below starts its own background task with this activity passed as context.
        fetchNtcCoupons();
        fetchHtCommonCoupon();
        fetchHometownTaxPromotion();
        fetchSearchFilterJson();
        fetchTravelGuideQueryUrl();

    }

    private void fetchNtcCoupons() {
        // Coupon messages are fetched only with a network connection: one task per coupon type
        // key, three in total.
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

    private void fetchSearchFilterJson(){
        new GetSearchFilterJsonTask(this, null).execute();
    }

    private void fetchTravelGuideQueryUrl(){
        new GetTravelGuideQueryUrlTask(this, null).execute();
    }

    private void fetchHtCommonCoupon() {
        new GetHTCommonCouponTask(this).execute();
    }

    /**
     * Stores the booking URL only when config, reservedUrl and dhUrl are all non-null; otherwise
     * the earlier stored value stays. apply writes in the background.
     */
    private void saveBookingUrl(Configuration config) {
        if (config != null && config.reservedUrl != null && config.reservedUrl.dhUrl != null) {
            SharedPreferences.Editor editor = getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE).edit();
            String booking_url = config.reservedUrl.dhUrl;
            editor.putString("URL_BOOKING_STEP_3_KEY", booking_url).apply();
            Log.v("Opening", "Saved Booking Url from API:" + booking_url);
        }
    }

    /**
     * Configuration errors are dropped, so the stored booking URL keeps its previous value.
     */
    private static void onConfigError(final VolleyError ignored) {
    }

    /**
     * Completion callback for the hotel check; it does nothing here.
     */
    private static void onAntiVirusChecked() {
    }

    /**
     * Runs whether the fetch succeeded or failed. On success the three options take the fetched
     * strings; afterwards any option still null or empty gets its default, so a failed fetch with
     * nothing stored leaves "A", "A" and "418_C".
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
        // finish after startActivity removes this screen from the back stack, and
        // overridePendingTransition(0, 0) after it suppresses the exit animation.
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private void waitForRemoteConfig(Intent home) {
        // The listener receives the finished task and passes it on together with the prepared
        // intent.
        RemoteConfigManager
                .getConfig()
                .fetch()
                .addOnCompleteListener(task -> onRemoteConfigComplete(home, task));
    }

}
