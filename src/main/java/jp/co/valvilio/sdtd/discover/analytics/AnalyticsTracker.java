/*
 * Builds the tracker through its Builder; build() demands a non-null Context, and the tracker
 * itself keeps no fields.
 */
package jp.co.valvilio.sdtd.discover.analytics;

import android.content.Context;

/**
 * Class for tracking view appearance and events in discover
 *
 */
@Deprecated
public class AnalyticsTracker {
    private AnalyticsTracker(final Builder builder) {
        Context context = builder.context;
    }

    /**
     * Builder for AnalyticsTracker
     */
    public static class Builder {
        private Context context;

        public Builder(final Context context) {
            this.context = context;
        }

        public AnalyticsTracker build() {
            // Fails fast if the builder was given a null Context.
            if (context == null) {
                throw new IllegalStateException("Context is null. Forgot to set context");
            }

            return new AnalyticsTracker(this);
        }
    }
}
