/*
 * Calls one of thirty outlined-icon preview functions, chosen by an int stored when the object is
 * built, each time invoke is called with a Composer and a boxed int. The arguments are unwrapped
 * and forwarded after the stored extra int, and the preview's return value is handed back as an
 * Object. Nothing mutable is held between calls.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; classId selects which icon preview to invoke.
public final class OutlinedIconLambdaStoW implements Function2 {
    /**
     * Forwarded as the first argument of every branch and used for nothing else here.
     */
    public final int changed;
    /**
     * Selects the switch branch; 0 to 28 each have a case, anything else goes to the default.
     */
    public final int classId;

    /**
     * No validation happens here, so an unexpected classId is only noticed as a call to the
     * walking preview.
     */
    public OutlinedIconLambdaStoW(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * Function2 is used raw, so the arguments come in as Object and are checked only by the casts
     * below.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // A non-Composer argument throws ClassCastException; null is allowed through.
        Composer composer = (Composer) composerArg;
        // A null second argument throws NullPointerException during unboxing, before any preview
        // runs.
        int intValue = ((Integer) changedArg).intValue();
        // Example: classId 14 calls the summer vacation preview; classId 20 the toilet shower
        // preview; classId 35 matches no case and calls the walking preview.
        switch (id) {
            case 0:
                return ShareKt.sharePreview(this.changed, composer, intValue);
            case 1:
                return ShinkansenHotelKt.shinkansenHotelPreview(this.changed, composer, intValue);
            case 2:
                return ShoppingKt.invokeIconPreview(this.changed, composer, intValue);
            case 3:
                return ShowerOnlyKt.invokeIconPreview(this.changed, composer, intValue);
            case 4:
                return ShuttleBusKt.invokeIconPreview(this.changed, composer, intValue);
            case 5:
                return SkyLoungeKt.invokeIconPreview(this.changed, composer, intValue);
            case 6:
                return SmartPhoneKt.previewContent(this.changed, composer, intValue);
            case 7:
                return SmokingKt.previewContent(this.changed, composer, intValue);
            case 8:
                return SnowFestivalKt.previewContent(this.changed, composer, intValue);
            case 9:
                return SpaBeautySalonKt.invokeIconPreview(this.changed, composer, intValue);
            case 10:
                return SpotKt.invokeIconPreview(this.changed, composer, intValue);
            case 11:
                return StaffKt.invokePreview(this.changed, composer, intValue);
            case 12:
                return StarKt.invokePreview(this.changed, composer, intValue);
            case 13:
                return StoreKt.invokePreview(this.changed, composer, intValue);
            case 14:
                return SummerVacationKt.invokeSummerVacationPreview(this.changed, composer, intValue);
            case 15:
                return SustainabilityKt.invokeSustainabilityPreview(this.changed, composer, intValue);
            case 16:
                return TatamiKt.invokeTatamiPreview(this.changed, composer, intValue);
            case 17:
                return TelevisionKt.invokeTelevisionPreview(this.changed, composer, intValue);
            case 18:
                return TimeKt.invokePreview(this.changed, composer, intValue);
            case 19:
                return ToiletKt.invokePreview(this.changed, composer, intValue);
            case 20:
                return ToiletShowerKt.invokePreview(this.changed, composer, intValue);
            case 21:
                return ToiletbathTubKt.invokePreview(this.changed, composer, intValue);
            case 22:
                return TraditionKt.invokeIconPreview(this.changed, composer, intValue);
            case 23:
                return TrainKt.invokeIconPreview(this.changed, composer, intValue);
            case 24:
                return TransferArrowKt.invokeIconPreview(this.changed, composer, intValue);
            case 25:
                return TrouserPresserKt.invokeIconPreview(this.changed, composer, intValue);
            case 26:
                return UpgradeMealKt.invokeUpgradeMealPreview(this.changed, composer, intValue);
            case 27:
                return VegetarianKt.invokeVegetarianPreview(this.changed, composer, intValue);
            case 28:
                return VoucherKt.invokePreview(this.changed, composer, intValue);
            default:
                // Default branch covering every classId outside 0 to 28, negatives included.
                return WalkingKt.invokePreview(this.changed, composer, intValue);
        }
    }
}
