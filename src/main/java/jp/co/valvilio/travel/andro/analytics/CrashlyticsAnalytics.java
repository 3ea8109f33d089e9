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
     * Logs the message of a caught exception to the Crashlytics client.
     * @param e Exception thrown and to be caught and documented.
     */
    public static void recordException(final Exception e) {
        // Only the message text is passed on, not the exception or its stack trace. getMessage may
        // return null.
        FirebaseCrashlytics.getInstance().log(e.getMessage());
    }
}
