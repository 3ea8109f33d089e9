/*
 * Routes one composable entry point to one of thirty preview functions, chosen by the previewId
 * stored at construction. Most branches unbox the incoming flags only to discard them, then call
 * the target with the stored changed value after bit 1 is set and the result is passed through
 * b_2.h. Some branches instead hand the raw stored flags to a helper and return whatever that
 * helper returns.
 */
package app.provider;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher implements Function2 {
    /**
     * Values 0 to 28 pick an explicit case; any other value, including negatives, falls to the top
     * bar preview.
     */
    public final int previewId;
    /**
     * Flags captured at construction; every branch uses these rather than the flags passed to
     * invoke.
     */
    public final int changed;

    /**
     * The parameters come as (changed, previewId), the reverse of the field order, so callers must
     * pass the flags first.
     */
    public PreviewDispatcher(int changed, int previewId) {
        this.previewId = previewId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Each instance renders the single preview selected by previewId
        switch (previewId) {
            case 0:
                ((Number) changedArg).intValue();
                // The unboxed argument above is unused, although the cast still fails if the
                // argument is not a Number. Here the stored flags get their lowest bit set before
                // b_2.h, so stored 0 becomes 1 and stored 6 stays 7.
                ProviderListComposables.RoomTypeTagPreview(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                ProviderListComposables.RoomMealTagPreview(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) changedArg).intValue();
                ProviderListComposables.PreviewProviderListItemGuest(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Number) changedArg).intValue();
                ProviderListComposables.PreviewProviderListItemWithPlanInfoGuest(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Number) changedArg).intValue();
                ProviderListComposables.PreviewProviderTotalCountAndBonusView(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Number) changedArg).intValue();
                ProviderListComposables.RoomBathRoomTypeTagPreview(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Number) changedArg).intValue();
                ProviderListComposables.PreviewRakutenMobileBanner(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((Number) changedArg).intValue();
                ProviderListComposables.RoomPaymentTypeTagPreview(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Number) changedArg).intValue();
                ProviderListComposables.RoomSmokingTagPreview(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((Number) changedArg).intValue();
                ProviderListComposables.PreviewEmptyProviderList(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Number) changedArg).intValue();
                ProviderListComposables.PreviewProviderListItemWithPlanInfo(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Number) changedArg).intValue();
                ProviderListComposables.RoomSizeTagPreview(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Number) changedArg).intValue();
                ProviderListComposables.ChipFiltersPreview(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((Number) changedArg).intValue();
                ProviderListComposables.PreviewProviderListItem(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Number) changedArg).intValue();
                ProviderListComposables.PreviewProviderSimpleViewToggle(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 15 to 21, 24 and the default pass this.changed unmodified, without setting bit
            // 1 or unboxing the incoming flags. The helper's return value becomes the result of
            // invoke.
            case 15:
                return HotelMapScreens.invokePreviewZoomButton(composer, this.changed);
            case 16:
                return HotelMapScreens.invokePreviewFlowingGoListAndFilterButton(composer, this.changed);
            case 17:
                return HotelMapScreens.invokePreviewHotelCard(composer, this.changed);
            case 18:
                return HotelMapScreens.invokePreviewLoadingTip(composer, this.changed);
            case 19:
                return HotelMapScreens.invokePreviewPositionZoomCard(composer, this.changed);
            case 20:
                return HotelMapScreens.invokePreviewSearchThisArea(composer, this.changed);
            case 21:
                // Unlike cases 22 and 23 from the same class, this one takes the unmodified stored
                // flags and its own return value.
                return ProviderPlanRoomsKt.PreviewPlanListRoomsChanged(composer, this.changed);
            case 22:
                ((Number) changedArg).intValue();
                ProviderPlanRoomsKt.PreviewRoomCardNoVacancy(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                ((Number) changedArg).intValue();
                ProviderPlanRoomsKt.PreviewRoomCard(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                return ProviderReviewComposables2.PreviewProviderReviewItem(composer, this.changed);
            case 25:
                ((Number) changedArg).intValue();
                RoomPlanCardKt.PreviewPlanCardWithoutImages(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((Number) changedArg).intValue();
                RoomPlanCardKt.PreviewPlanCardNoVacancy(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                ((Number) changedArg).intValue();
                RoomPlanCardKt.PreviewPlanCard(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                ((Number) changedArg).intValue();
                ProviderListItems.PreviewProviderCard(composer, androidx.compose.runtime.b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            // The default case also catches any future or mistyped ids, so an unknown id still
            // renders the top bar preview.
            default:
                return ProviderTopBarKt.previewProviderTopBar(composer, this.changed);
        }
    }
}
