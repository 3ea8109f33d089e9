/*
 * Builds, once at class load, a table from ProviderTagType ordinals to case numbers 1 to 8 that a
 * switch can branch on.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType;

public abstract class ProviderTagSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's constant count, so ordinals not assigned below stay 0.
        int[] mapping = new int[ProviderTagType.values().length];
        // Each lookup has its own try, so a constant missing at run time leaves its slot at 0
        // rather than failing class initialization.
        try {
            mapping[ProviderTagType.FIRST_CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderTagType.LUXURY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderTagType.ONSEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderTagType.SUSTAINABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderTagType.HOMETOWN_TAX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderTagType.GO_TO_CAMPAIGN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderTagType.MEMBER_RANK_PLATINUM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderTagType.MEMBER_RANK_DIAMOND.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
