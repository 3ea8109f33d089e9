package jp.co.valvilio.travel.andro.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Wrapper class for FireBase Crashlytics logging of crashes and/or exceptions.
 */
public class CrashlyticsAnalytics {

    /**
     * Enables collection of crash data by the Crashlytics client.
     */
    public static void enableCrashlytics() {
        // Turns collection on for the whole process; TravelAnalyticsTracker.initialize calls this.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * Records a caught exception as a non-fatal to the Crashlytics client.
     * @param e Exception thrown and to be caught and documented.
     */
    public static void recordException(final Exception e) {
        // The exception is passed on whole, with its message and stack trace.
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
