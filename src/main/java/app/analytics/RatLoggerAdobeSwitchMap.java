/*
 * Ordinal lookup table like the six-service one, but only Rat, Logger and Adobe get numbers, 1, 2
 * and 3 in that order. For example Adobe's slot holds 3, and Adjust's stays 0.
 */
package app.analytics;

import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType;

public abstract class RatLoggerAdobeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AnalyticServiceType.values().length];
        try {
            mapping[AnalyticServiceType.Rat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[AnalyticServiceType.Logger.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[AnalyticServiceType.Adobe.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        $EnumSwitchMapping$0 = mapping;
    }
}
