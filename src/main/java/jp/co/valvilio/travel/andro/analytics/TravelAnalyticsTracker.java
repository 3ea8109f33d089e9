package jp.co.valvilio.travel.andro.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adobe.mobile.Config;

import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class TravelAnalyticsTracker extends TrackSales implements AnalyticsTracker {
    // The referrer to use for the next page view.
    public String previousPage;

    /**
     * These callbacks are registered on construction, independently of initialize, and fire for
     * every Activity in the application.
     */
    public TravelAnalyticsTracker(final Application context) {
        // Forwards each Activity's onResume/onPause to the Adobe and Adjust lifecycle tracking.
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {}

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume Adobe service tracking.
                Config.collectLifecycleData();
                // Resume Adjust session tracking.
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pause Adobe service tracking.
                Config.pauseCollectingLifecycleData();
                // Pause Adjust session tracking.
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    @Override
    public void initialize(final Context context) {
        AdobeAnalytics.init(context); // Initializes Adobe Analytics.
        AdjustAnalytics.initialize(context); // Initializes Adjust.
        CrashlyticsAnalytics.enableCrashlytics(); // Enables the Google FireBase Crashlytics crash logging.
        // This must have run before any trackPageView, or RATAnalytics throws
        // NullPointerException.
        RATAnalytics.setAppContext(context);
    }

    // Let the AdobeAnalytics framework track the screen values of the given state.
    @Override
    public void trackScreen(final AppState state) {
        AdobeAnalytics.trackState(state);
    }

    // Stores the referrer used for page views which do not provide one.
    @Override
    public void setPreviousPage(final String referrer) {
        // Replaces the chained referrer; the next page view without its own referrer uses this
        // value.
        this.previousPage = referrer;
    }

    // A special case of trackAction for transaction type events which require/involve monetary
    // values e.g. revenue tracking, payment systems, etc.
    @Override
    public void trackEvent(final String eventToken, final Context context) {
        // isFirstLaunch increments a stored counter, so it is read once here and the same flag
        // goes to both Adobe and Adjust.
        final boolean firstLaunch = isFirstLaunch(context);
        AdobeAnalytics.trackPurchase(eventToken, firstLaunch);
        AdjustAnalytics.trackRevenue(eventToken, firstLaunch);
    }

    @Override
    public void trackRatEvent(final String eventType, final String compId) {
        RATAnalytics.sendEvent(eventType, compId);
    }

    // Should always be called at the beginning of a new app session in order to retrieve the info
    // to be tracked and documented for Analytics. Include variations of the referer deep link URIs.
    @Override
    public void trackDeepLink(final AppDeepLink deepLink, final ApplicationStartupInfo startupInfo) {
        AdobeAnalytics.trackDeepLink(deepLink, startupInfo);
    }

    @Override
    public void trackPageView(final PageTracker info) {
        // An empty referrer is filled with the previous page name, and the tracked page then
        // becomes the next referrer. For views A, B, C, B reports A and C reports B. The first
        // view gets null unless setPreviousPage ran.
        if (StringUtils.isEmpty(info.getReferrer())) {
            info.setReferrer(previousPage);
        }
        // Use our custom tracking method for Internal Analytics Page View.
        previousPage = RATAnalytics.trackPageView(info);

    }

    // Trigger Analytics tracker feature by the Adobe Analytics API for the given AppAction.
    @Override
    public void trackAction(final AppAction action) {
        AdobeAnalytics.trackAction(action);
    }

    // Maintain the logging flow of the crashes and/or exceptions thrown for analytical purposes
    // by providing the exception being encountered as a means to help the developer fix them.
    @Override
    public void logException(final Exception e) {
        CrashlyticsAnalytics.recordException(e);
    }
}
