package analytics.support;

import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType;

/**
 * Maps each {@link AnalyticServiceType} ordinal to its branch index in a switch.
 */
public abstract class AnalyticsServiceTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's constants at run time. A constant missing at run time is skipped and
        // keeps slot value 0, which maps to no branch.
        int[] mapping = new int[AnalyticServiceType.values().length];
        try {
            mapping[AnalyticServiceType.Logger.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticServiceType.Rat.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
