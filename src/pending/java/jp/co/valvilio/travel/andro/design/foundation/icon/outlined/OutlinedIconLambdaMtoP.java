/*
 * Routes each invocation to one of thirty outlined-icon preview functions, the one named by an int
 * set in the constructor. invoke receives a Composer and a boxed int, unwraps them, and calls the
 * selected preview with the stored extra int first, then the composer, then the unboxed int,
 * returning its result. Both fields are final, so the route never changes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; classId selects which icon preview to invoke.
public final class OutlinedIconLambdaMtoP implements Function2 {
    /**
     * Only forwarded, as the first argument to whichever preview is chosen.
     */
    public final int changed;
    /**
     * Any int is accepted; 0 to 28 select explicit cases and all others fall through to the
     * default.
     */
    public final int classId;

    /**
     * Both values are stored as given, without checks, and cannot be changed later.
     */
    public OutlinedIconLambdaMtoP(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * Parameters and result are plain Object under the raw Function2 interface.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // Throws ClassCastException if the first argument is not a Composer; null is forwarded
        // unchanged.
        Composer composer = (Composer) composerArg;
        // Throws NullPointerException for a null second argument and ClassCastException for a
        // non-Integer.
        int intValue = ((Integer) changedArg).intValue();
        // Example: classId 15 calls the onsen preview; classId 19 through 24 each reach a
        // previewLambda function in a different icon class.
        switch (id) {
            case 0:
                return MountainViewKt.invokeIconPreview(this.changed, composer, intValue);
            case 1:
                return NaturalKt.invokeIconPreview(this.changed, composer, intValue);
            case 2:
                return NewWindowKt.invokeIconPreview(this.changed, composer, intValue);
            case 3:
                return NewsKt.invokeIconPreview(this.changed, composer, intValue);
            case 4:
                return NightLifeViewKt.invokeIconPreview(this.changed, composer, intValue);
            case 5:
                return NoCreditCardKt.invokeIconPreview(this.changed, composer, intValue);
            case 6:
                return NoMealKt.invokeIconPreview(this.changed, composer, intValue);
            case 7:
                return NoParkingKt.invokeIconPreview(this.changed, composer, intValue);
            case 8:
                return NoShowKt.invokeIconPreview(this.changed, composer, intValue);
            case 9:
                return NoSmokingKt.invokeIconPreview(this.changed, composer, intValue);
            case 10:
                return NonRefundKt.invokeIconPreview(this.changed, composer, intValue);
            case 11:
                return NonSmokingKt.invokeIconPreview(this.changed, composer, intValue);
            case 12:
                return NoticeKt.iconPreviewContent(this.changed, composer, intValue);
            case 13:
                return OceanViewKt.iconPreviewContent(this.changed, composer, intValue);
            case 14:
                return OceanfrontKt.iconPreviewContent(this.changed, composer, intValue);
            case 15:
                return OnsenKt.invokeOnsenPreview(this.changed, composer, intValue);
            case 16:
                return OpenAirBathKt.invokeOpenAirBathPreview(this.changed, composer, intValue);
            case 17:
                return OtherInitiativesKt.IconPreviewEntry(this.changed, composer, intValue);
            case 18:
                return OutdoorHotSpringKt.IconPreviewEntry(this.changed, composer, intValue);
            case 19:
                return OverseasHotelKt.previewLambda(this.changed, composer, intValue);
            case 20:
                return PackageKt.previewLambda(this.changed, composer, intValue);
            case 21:
                return PamphletKt.previewLambda(this.changed, composer, intValue);
            case 22:
                return ParkingKt.previewLambda(this.changed, composer, intValue);
            case 23:
                return PartyKt.previewLambda(this.changed, composer, intValue);
            case 24:
                return PaymentMethodKt.previewLambda(this.changed, composer, intValue);
            case 25:
                return PetsAllowedKt.invokeIconPreview(this.changed, composer, intValue);
            case 26:
                return PhoneKt.invokeIconPreview(this.changed, composer, intValue);
            case 27:
                return PickUpDropOffKt.invokeIconPreview(this.changed, composer, intValue);
            case 28:
                return PlanAddOnKt.iconPreviewContent(this.changed, composer, intValue);
            default:
                // Default branch: the play preview answers every classId outside 0 to 28, negative
                // values included.
                return PlayKt.iconPreviewContent(this.changed, composer, intValue);
        }
    }
}
