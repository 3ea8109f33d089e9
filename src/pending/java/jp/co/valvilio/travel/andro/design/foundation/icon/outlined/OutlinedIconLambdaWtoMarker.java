/*
 * Dispatches a Compose invocation to one of thirty preview functions spread over three packages:
 * outlined icons from this package for cases 0 to 8, image previews for 9 to 16, and map component
 * previews from 17 onward. The target is fixed by an int given at construction; invoke unwraps the
 * Composer and boxed int it receives and forwards them, after the stored extra int, to that
 * preview, returning its result as an Object.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.image.BranoNexLogoKt;
import jp.co.valvilio.travel.andro.design.foundation.image.NoResultKt;
import jp.co.valvilio.travel.andro.design.foundation.image.NoReviewKt;
import jp.co.valvilio.travel.andro.design.foundation.image.PostReviewErrorKt;
import jp.co.valvilio.travel.andro.design.foundation.image.PostReviewKt;
import jp.co.valvilio.travel.andro.design.foundation.image.PostReviewSuccessKt;
import jp.co.valvilio.travel.andro.design.foundation.image.PostReviewUploadKt;
import jp.co.valvilio.travel.andro.design.foundation.image.PostReviewWideKt;
import jp.co.valvilio.travel.andro.design.foundation.map.FloatingButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.map.MapProviderCardKt;
import jp.co.valvilio.travel.andro.design.foundation.map.MarkerKt;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; classId selects which icon, image or map preview to invoke.
public final class OutlinedIconLambdaWtoMarker implements Function2 {
    /**
     * Passed as the first argument of every forwarded call; invoke does not otherwise use it.
     */
    public final int changed;
    /**
     * Picks the branch; values outside 0 to 28 reach the default marker preview rather than an
     * error.
     */
    public final int classId;

    /**
     * Both ints are stored unchecked and never reassigned.
     */
    public OutlinedIconLambdaWtoMarker(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // Throws ClassCastException for a non-Composer argument; null passes and is forwarded.
        Composer composer = (Composer) composerArg;
        // Throws NullPointerException for null and ClassCastException for a non-Integer, before
        // any branch runs.
        int intValue = ((Integer) changedArg).intValue();
        // Example: classId 12 calls the post review error image preview; classId 20 calls the
        // price-null map provider card preview without the guest suffix.
        switch (id) {
            case 0:
                return WarningKt.invokePreview(this.changed, composer, intValue);
            case 1:
                return WasteKt.previewContent(this.changed, composer, intValue);
            case 2:
                return WaterKt.previewContent(this.changed, composer, intValue);
            case 3:
                return WifiKt.invokePreview(this.changed, composer, intValue);
            case 4:
                return WindmillKt.invokePreview(this.changed, composer, intValue);
            case 5:
                return WindowKt.invokePreview(this.changed, composer, intValue);
            case 6:
                return WinterVacationKt.iconPreviewEntry(this.changed, composer, intValue);
            case 7:
                return WorldHeritageKt.iconPreviewEntry(this.changed, composer, intValue);
            case 8:
                return YukataKt.iconPreviewEntry(this.changed, composer, intValue);
            case 9:
                // From here through case 16 the targets are image previews rather than outlined
                // icons.
                return BranoNexLogoKt.invokeIconPreview(this.changed, composer, intValue);
            case 10:
                return NoResultKt.iconPreview(this.changed, composer, intValue);
            case 11:
                return NoReviewKt.invokePreview(this.changed, composer, intValue);
            case 12:
                return PostReviewErrorKt.invokePreview(this.changed, composer, intValue);
            case 13:
                return PostReviewKt.invokePreview(this.changed, composer, intValue);
            case 14:
                return PostReviewSuccessKt.invokePreview(this.changed, composer, intValue);
            case 15:
                return PostReviewUploadKt.invokePreview(this.changed, composer, intValue);
            case 16:
                // Unlike its neighbours, this image class exposes its preview under the plain name
                // invoke.
                return PostReviewWideKt.invoke(this.changed, composer, intValue);
            case 17:
                // From this case on, every target lives in the map package.
                return FloatingButtonKt.invokePreviewFloatingButton(this.changed, composer, intValue);
            case 18:
                // Cases 18 to 23 all go to the map provider card, each to a differently named
                // preview variant covering guest, undated and null-price combinations.
                return MapProviderCardKt.previewPriceNullMapProviderCardGuestLambda(this.changed, composer, intValue);
            case 19:
                return MapProviderCardKt.previewUndatedMapProviderCardGuestLambda(this.changed, composer, intValue);
            case 20:
                return MapProviderCardKt.previewPriceNullMapProviderCardLambda(this.changed, composer, intValue);
            case 21:
                return MapProviderCardKt.previewMapProviderCardGuestLambda(this.changed, composer, intValue);
            case 22:
                return MapProviderCardKt.previewUndatedMapProviderCardLambda(this.changed, composer, intValue);
            case 23:
                return MapProviderCardKt.previewMapProviderCardLambda(this.changed, composer, intValue);
            case 24:
                return MarkerKt.previewMapBusPinContent(this.changed, composer, intValue);
            case 25:
                return MarkerKt.previewClusterPinContent(this.changed, composer, intValue);
            case 26:
                return MarkerKt.previewFavoriteMarkerContent(this.changed, composer, intValue);
            case 27:
                return MarkerKt.previewMapPricePinBookmarkedContent(this.changed, composer, intValue);
            case 28:
                return MarkerKt.previewMapPricePinViewedContent(this.changed, composer, intValue);
            default:
                // Default branch: besides classId 29, every value outside 0 to 28 calls the plain
                // map price pin preview.
                return MarkerKt.previewMapPricePinContent(this.changed, composer, intValue);
        }
    }
}
