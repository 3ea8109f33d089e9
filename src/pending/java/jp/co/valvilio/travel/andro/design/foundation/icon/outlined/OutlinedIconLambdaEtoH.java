/*
 * Chooses among thirty outlined-icon preview functions using an int captured at construction and
 * calls the chosen one each time invoke runs. The Composer and boxed int from the caller are
 * unwrapped and forwarded together with the stored extra int, in the order (changed, composer,
 * intValue), and whatever the preview returns is returned. The object holds only two final ints.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; classId selects which icon preview to invoke.
public final class OutlinedIconLambdaEtoH implements Function2 {
    /**
     * Forwarded untouched as the first argument; it plays no part in choosing the branch.
     */
    public final int changed;
    /**
     * Only this value steers the switch; 0 to 28 have dedicated cases.
     */
    public final int classId;

    /**
     * Nothing validates classId, so an out-of-range value is accepted here and only takes effect
     * as a default-branch call.
     */
    public OutlinedIconLambdaEtoH(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * Returns the preview's result as an Object because of the raw Function2 signature.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // A ClassCastException here means the caller passed something other than a Composer; null
        // is accepted and forwarded.
        Composer composer = (Composer) composerArg;
        // Unboxing fails with NullPointerException on null and ClassCastException on any
        // non-Integer value.
        int intValue = ((Integer) changedArg).intValue();
        // Example: classId 15 selects the flight preview; classId 28 is the last explicit case,
        // the hometown tax preview, and 29 upward falls to the default.
        switch (id) {
            case 0:
                return EarlyBirdKt.earlyBirdPreview(this.changed, composer, intValue);
            case 1:
                return EarlyCheckInKt.earlyCheckInPreview(this.changed, composer, intValue);
            case 2:
                return EditKt.editPreview(this.changed, composer, intValue);
            case 3:
                return ElectronicMoneyKt.electronicMoneyPreview(this.changed, composer, intValue);
            case 4:
                return EnergyKt.energyPreview(this.changed, composer, intValue);
            case 5:
                return ExpiredKt.invokeIconPreview(this.changed, composer, intValue);
            case 6:
                return ExternalLinkKt.invokeIconPreview(this.changed, composer, intValue);
            case 7:
                return EyeKt.invokeIconPreview(this.changed, composer, intValue);
            case 8:
                return EyesCloseKt.invokeIconPreview(this.changed, composer, intValue);
            case 9:
                return FavoriteKt.invokeIconPreview(this.changed, composer, intValue);
            case 10:
                return FaxKt.IconPreviewContent(this.changed, composer, intValue);
            case 11:
                return FerryKt.IconPreviewContent(this.changed, composer, intValue);
            case 12:
                return FireworksKt.invokeIconPreview(this.changed, composer, intValue);
            case 13:
                return FitnessKt.previewIcon(this.changed, composer, intValue);
            case 14:
                return FlagCampaignKt.previewIcon(this.changed, composer, intValue);
            case 15:
                return FlightKt.previewIcon(this.changed, composer, intValue);
            case 16:
                return FoodKt.invokeIconPreview(this.changed, composer, intValue);
            case 17:
                return FurusatoKt.invokeIconPreview(this.changed, composer, intValue);
            case 18:
                return GetCouponKt.invokeIconPreview(this.changed, composer, intValue);
            case 19:
                return GiftKt.invokeIconPreview(this.changed, composer, intValue);
            case 20:
                return GlampingKt.invokeIconPreview(this.changed, composer, intValue);
            case 21:
                return GoToLogoKt.invokeIconPreview(this.changed, composer, intValue);
            case 22:
                return GoldenWeekKt.invokeIconPreview(this.changed, composer, intValue);
            case 23:
                return GolfCourseKt.invokeIconPreview(this.changed, composer, intValue);
            case 24:
                return GourmetKt.invokeIconPreview(this.changed, composer, intValue);
            case 25:
                return GrandBathKt.invokeIconPreview(this.changed, composer, intValue);
            case 26:
                return HairDryerKt.IconPreviewContent(this.changed, composer, intValue);
            case 27:
                return HalalKt.IconPreviewContent(this.changed, composer, intValue);
            case 28:
                return HometownTaxKt.invokeIconPreview(this.changed, composer, intValue);
            default:
                // Default branch: the horizontal dots preview runs for every classId outside 0 to
                // 28, including negative values.
                return HorizontalDotsKt.invokePreview(this.changed, composer, intValue);
        }
    }
}
