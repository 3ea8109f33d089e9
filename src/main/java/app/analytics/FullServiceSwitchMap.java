/*
 * Builds a lookup table, indexed by AnalyticServiceType ordinal, that turns six service constants
 * into case numbers 1 to 6, while every other ordinal stays 0. Adjust's slot holds 1 and
 * FirebaseAnalytics' holds 6.
 */
package app.analytics;

import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType;

public abstract class FullServiceSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AnalyticServiceType.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at run time only
        // leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[AnalyticServiceType.Adjust.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[AnalyticServiceType.Adobe.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[AnalyticServiceType.Rat.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[AnalyticServiceType.Logger.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[AnalyticServiceType.Salesforce.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[AnalyticServiceType.FirebaseAnalytics.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        $EnumSwitchMapping$0 = mapping;
    }
}
