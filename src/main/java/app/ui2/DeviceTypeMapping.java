/*
 * Gives each of four AdaptiveDeviceType constants a number from 1 to 4 in a table indexed by
 * ordinal, filled once when the class loads.
 */
package app.ui2;

import jp.co.valvilio.travel.andro.design.foundation.theme.AdaptiveDeviceType;

public abstract class DeviceTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from values(), and each slot is set inside its own NoSuchFieldError
        // catch, so a constant that is missing at run time or not listed keeps 0; for example
        // PHONE_LANDSCAPE maps to 2.
        int[] mapping = new int[AdaptiveDeviceType.values().length];
        try {
            mapping[AdaptiveDeviceType.PHONE_PORTRAIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdaptiveDeviceType.PHONE_LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdaptiveDeviceType.TABLET_PORTRAIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdaptiveDeviceType.TABLET_LANDSCAPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
