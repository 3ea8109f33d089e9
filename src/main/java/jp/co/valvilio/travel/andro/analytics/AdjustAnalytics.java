package jp.co.valvilio.travel.andro.analytics;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

public class AdjustAnalytics {

    public static void initialize(Context context) {
        String appToken = "YOUR_ADJUST_APP_TOKEN";

        AdjustConfig config = new AdjustConfig(context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.initSdk(config);
    }

    /**
     * Track revenue.
     *
     * @param revenueEvent  Semicolon-separated values; the fourth one is the revenue in JPY.
     * @param useAmazonPrice Selects which of the two event tokens is tracked.
     */
    public static void trackRevenue(String revenueEvent, boolean useAmazonPrice) {
        // Needs at least four fields. "a;b;c;1200" tracks 1200 JPY. With fewer fields, or revenue
        // that is not a number, nothing is tracked.
        String[] arr = revenueEvent.split(";");
        if (arr.length > 3) {
            try {
                double revenue = Double.parseDouble(arr[3]);
                AdjustEvent event = new AdjustEvent(useAmazonPrice ? "YOUR_EVENT_TOKEN_1" : "YOUR_EVENT_TOKEN_2");
                event.setRevenue(revenue, "JPY");
                Adjust.trackEvent(event);
            } catch (NumberFormatException ignore) {
                // ignore
            }
        }
    }
}
