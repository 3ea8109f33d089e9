/*
 * Forwards a two-argument Compose invocation to one of thirty outlined-icon preview functions,
 * picked by an int stored at construction. When invoke receives a Composer and a boxed int, it
 * unwraps both and passes them, after the stored extra int, to the chosen preview, returning that
 * call's result unchanged. Both fields are final, so an instance always routes to the same
 * preview.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; classId selects which icon preview to invoke.
public final class OutlinedIconLambdaAtoC implements Function2 {
    /**
     * Handed through as the first argument of every preview call; invoke does nothing else with
     * it.
     */
    public final int changed;
    /**
     * Values 0 to 28 pick their own case; any other value, including negatives, reaches the
     * default branch.
     */
    public final int classId;

    /**
     * Assignment order is irrelevant: the two fields are independent and never reassigned after
     * this.
     */
    public OutlinedIconLambdaAtoC(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // A non-Composer argument fails here with ClassCastException before any preview runs; null
        // passes through as null.
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Integer.
        int intValue = ((Integer) changedArg).intValue();
        // Example: classId 6 selects case 6 and calls the bathtub preview with (changed, composer,
        // intValue), while classId 29 or -1 matches no case.
        switch (id) {
            case 0:
                return AllDayFrontDeskKt.renderIconPreview(this.changed, composer, intValue);
            case 1:
                return AttractionsKt.renderIconPreview(this.changed, composer, intValue);
            case 2:
                return AutumnLeavesKt.invokeIconPreview(this.changed, composer, intValue);
            case 3:
                return AvailabilityKt.invokeIconPreview(this.changed, composer, intValue);
            case 4:
                return BabySitterKt.invokeIconPreview(this.changed, composer, intValue);
            case 5:
                return BarKt.invokeIconPreview(this.changed, composer, intValue);
            case 6:
                return BathtubKt.renderPreview(this.changed, composer, intValue);
            case 7:
                return BeachfrontKt.renderPreview(this.changed, composer, intValue);
            case 8:
                return BedSingleKt.invokeIconPreview(this.changed, composer, intValue);
            case 9:
                return BedTripleKt.invokeIconPreview(this.changed, composer, intValue);
            case 10:
                return BedTwinKt.invokeIconPreview(this.changed, composer, intValue);
            case 11:
                return BoldChevronRightKt.invokeIconPreview(this.changed, composer, intValue);
            case 12:
                return BookmarkKt.invokeIconPreview(this.changed, composer, intValue);
            case 13:
                return BottleWaterKt.invokeIconPreview(this.changed, composer, intValue);
            case 14:
                return BreakfastInRoomKt.invokeIconPreview(this.changed, composer, intValue);
            case 15:
                return BreakfastKt.invokePreview(this.changed, composer, intValue);
            case 16:
                return BreakfastVoucherKt.invokeIconPreview(this.changed, composer, intValue);
            case 17:
                return BrowsingHistoryKt.invokeIconPreview(this.changed, composer, intValue);
            case 18:
                return BusKt.invokeBusPreview(this.changed, composer, intValue);
            case 19:
                return BusstopKt.invokeBusStopPreview(this.changed, composer, intValue);
            case 20:
                return BustopKt.invokeBustopPreview(this.changed, composer, intValue);
            case 21:
                return CameraKt.invokePreview(this.changed, composer, intValue);
            case 22:
                return CampaignKt.invokeIconPreview(this.changed, composer, intValue);
            case 23:
                return CampingKt.iconPreviewLambda(this.changed, composer, intValue);
            case 24:
                return CancelKt.iconPreviewLambda(this.changed, composer, intValue);
            case 25:
                return CarTaxiKt.iconPreviewLambda(this.changed, composer, intValue);
            case 26:
                return CardPlaceHolderKt.invokeIconPreview(this.changed, composer, intValue);
            case 27:
                return CelebrationKt.invokeIconPreview(this.changed, composer, intValue);
            case 28:
                return ChangeKt.changeIconPreview(this.changed, composer, intValue);
            default:
                // Because this is the default, the chat preview also answers every classId outside
                // 0 to 28.
                return ChatKt.chatIconPreview(this.changed, composer, intValue);
        }
    }
}
