/*
 * Builds, once at class load, a table that turns each BannerType constant's ordinal into a fixed
 * number from 1 to 9, and publishes it through the public static array. Each entry is set in its
 * own try block, so a constant missing from the enum at run time skips only that entry and does
 * not fail the whole class.
 */
package app.preview;

import jp.co.valvilio.travel.andro.design.foundation.component.BannerType;

public abstract class BannerTypeMapping {
    // Maps each BannerType ordinal to its branch number in switches over the enum.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count, so any ordinal not assigned below keeps the default
        // 0, as does any constant other than the nine listed here.
        int[] mapping = new int[BannerType.values().length];
        try {
            mapping[BannerType.Platinum.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerType.Diamond.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerType.Neutral.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerType.Information.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerType.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerType.Membership.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerType.HometownTax.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerType.CampaignPointUp.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerType.Warning.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
