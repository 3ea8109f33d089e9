/*
 * Invokes one of thirty outlined-icon preview functions, selected by an int supplied at
 * construction, whenever this object is called with a Composer and a boxed int. Each call unwraps
 * the two arguments and forwards them, preceded by the stored extra int, to the selected preview,
 * then returns that preview's result. The instance keeps only two final ints, so repeated calls
 * reach the same preview.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; classId selects which icon preview to invoke.
public final class OutlinedIconLambdaPtoS implements Function2 {
    /**
     * Not inspected by invoke; it is passed through as the first argument of the chosen preview.
     */
    public final int changed;
    /**
     * Decides the branch; nothing restricts its range, and values outside 0 to 28 pick the
     * default.
     */
    public final int classId;

    /**
     * Fields are assigned once and never modified, which keeps each instance bound to a single
     * preview.
     */
    public OutlinedIconLambdaPtoS(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * Result is returned as a plain Object, exactly as the preview produced it.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // Fails with ClassCastException on a non-Composer; a null value passes the cast.
        Composer composer = (Composer) composerArg;
        // Unboxing: null throws NullPointerException, a non-Integer throws ClassCastException.
        int intValue = ((Integer) changedArg).intValue();
        // Example: classId 17 calls the room size tatami preview with (changed, composer,
        // intValue); classId 28 is the share bed preview, the last explicit case.
        switch (id) {
            case 0:
                return PointKt.invokeIconPreview(this.changed, composer, intValue);
            case 1:
                return PoolKt.invokeIconPreview(this.changed, composer, intValue);
            case 2:
                return PowerOutletKt.invokeIconPreview(this.changed, composer, intValue);
            case 3:
                return PrivateHotSpringKt.invokeIconPreview(this.changed, composer, intValue);
            case 4:
                return QuestionMarkKt.invokeIconPreview(this.changed, composer, intValue);
            case 5:
                return RakutenExclusiveKt.iconPreviewContent(this.changed, composer, intValue);
            case 6:
                return RatingKt.iconPreviewContent(this.changed, composer, intValue);
            case 7:
                return RefreshKt.iconPreviewContent(this.changed, composer, intValue);
            case 8:
                return RefrigeratorKt.iconPreviewContent(this.changed, composer, intValue);
            case 9:
                return RelaxationKt.iconPreviewContent(this.changed, composer, intValue);
            case 10:
                return ReorderKt.invokePreview(this.changed, composer, intValue);
            case 11:
                return ReservationLocationKt.invokeIconPreview(this.changed, composer, intValue);
            case 12:
                return ReservedKt.invokeIconPreview(this.changed, composer, intValue);
            case 13:
                return ReviewKt.invokeIconPreview(this.changed, composer, intValue);
            case 14:
                return RiverViewKt.previewRiverView(this.changed, composer, intValue);
            case 15:
                return RoomServiceKt.previewRoomService(this.changed, composer, intValue);
            case 16:
                return RoomSizeKt.previewRoomSize(this.changed, composer, intValue);
            case 17:
                return RoomSizeTatamiKt.showRoomSizeTatamiPreview(this.changed, composer, intValue);
            case 18:
                return RoomUpgradeKt.showRoomUpgradePreview(this.changed, composer, intValue);
            case 19:
                return RyokanKt.showRyokanPreview(this.changed, composer, intValue);
            case 20:
                return SafeKt.renderIconPreview(this.changed, composer, intValue);
            case 21:
                return SakuraKt.renderIconPreview(this.changed, composer, intValue);
            case 22:
                return SanrioKt.runIconPreview(this.changed, composer, intValue);
            case 23:
                return SearchHistoryKt.runIconPreview(this.changed, composer, intValue);
            case 24:
                return SearchKt.runIconPreview(this.changed, composer, intValue);
            case 25:
                return SecurityKt.invokePreview(this.changed, composer, intValue);
            case 26:
                return SeeEyeKt.invokePreview(this.changed, composer, intValue);
            case 27:
                return SemiOpenAirBathKt.invokePreview(this.changed, composer, intValue);
            case 28:
                return ShareBedKt.shareBedPreview(this.changed, composer, intValue);
            default:
                // The share file preview is reached for any classId the cases above do not match,
                // including negative numbers.
                return ShareFileKt.shareFilePreview(this.changed, composer, intValue);
        }
    }
}
