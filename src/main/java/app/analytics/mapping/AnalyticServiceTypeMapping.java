/*
 * Fills, once when the class loads, a lookup table from each AnalyticServiceType ordinal to a case
 * number 1 through 6, in the order Rat, Adobe, Logger, Adjust, FirebaseAnalytics, Salesforce.
 */
package app.analytics.mapping;

import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType;

public abstract class AnalyticServiceTypeMapping {
    // Maps AnalyticServiceType ordinals to switch case numbers.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values() so every ordinal has a slot; a slot whose assignment throws
        // NoSuchFieldError keeps Java's default 0, which matches no case.
        int[] mapping = new int[AnalyticServiceType.values().length];
        try {
            mapping[AnalyticServiceType.Rat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticServiceType.Adobe.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticServiceType.Logger.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticServiceType.Adjust.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticServiceType.FirebaseAnalytics.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticServiceType.Salesforce.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
