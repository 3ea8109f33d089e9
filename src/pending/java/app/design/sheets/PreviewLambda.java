/*
 * Dispatches to one of thirty preview composables chosen by an index fixed at construction,
 * passing along an int also stored at construction. An instance holds only its two final ints and
 * never changes them; invoke takes the Composer, ignores the value of its Integer argument, and a
 * switch picks the target. Most branches pass b_2.h(changed | 1) and return Unit.INSTANCE, while
 * three branches pass the raw int and return their callee's own result.
 */
package app.design.sheets;

import app.accommodation.content.AccommodationContentScreenKt;
import app.accommodation.content.GuestInformationScreens;
import app.accommodation.content.MealInformationKt;
import app.accommodation.content.MemberBenefitSheets;
import app.accommodation.content.PlanInformationKt;
import app.accommodation.content.ProviderInformationKt;
import app.accommodation.content.RoomInformationKt;
import app.booking.overview.BookingStepTwoKt;
import app.booking.ui.VacancyCalendarKt;
import app.booking2.BookingOverviewKt;
import app.booking2.RemarkSections;
import app.destination.AreaListContent;
import app.promotion.ui.BonusLevelRowKt;
import app.promotion.ui.BranoNexBalloons;
import app.promotion.ui.BranoNexBottomSheets;
import app.promotion.ui.BranoNexInfoBottomSheetKt;
import app.promotion.ui.DiscountCouponComposables;
import app.promotion.ui.PointBreakdownBottomSheetKt;
import app.promotion.ui.PointUpCardKt;
import app.promotion.ui.PointUpHeaderKt;
import app.promotion.ui.PointUpSheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    /**
     * Chooses the switch branch: 0 to 28 each name their own target, and any other value, negative
     * ones included, goes to the default branch.
     */
    public final int previewIndex;
    /**
     * Most branches OR this with 1 before b_2.h, so 0 becomes 1 and 6 becomes 7, while an odd
     * value such as 5 stays 5.
     */
    public final int changed;

    /**
     * The arguments are stored crosswise: the first becomes changed and the second previewIndex,
     * so new PreviewLambda(0, 5) runs case 5 with changed equal to 0.
     */
    public PreviewLambda(int i, int i2) {
        this.previewIndex = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.previewIndex;
        // Both arguments are cast: a non-Composer first argument, or a null or non-Integer second
        // one, throws; the Integer's value is then discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i2 = this.changed;
        // Each index selects one preview composable
        switch (i) {
            case 0:
                TermsAndConditionComponents.TermsAndConditionSectionPreview(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                // One of three branches, with 13 and 18, that pass changed without the | 1 and
                // b_2.h step and return what the callee returns instead of Unit.INSTANCE.
                return BookingStepTwoKt.bookingStepTwoPreview(composer, i2);
            case 2:
                BranoNexBalloons.PreviewBranoNexBalloonShapeTag(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                BonusLevelRowKt.PreviewBonusLevelRow(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 4:
                BranoNexBottomSheets.PreviewBranoNexBottomSheet(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 5:
                BranoNexInfoBottomSheetKt.PreviewBranoNexInfoBottomSheet(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 6:
                DiscountCouponComposables.PreviewCouponBreakdownInfoCard(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 7:
                DiscountCouponComposables.PreviewCouponBalloonShapeTag(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 8:
                PointBreakdownBottomSheetKt.PreviewPointBreakdownBottomSheet(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 9:
                PointUpCardKt.PreviewPointUpCard(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 10:
                PointUpHeaderKt.PreviewPointUpHeader(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 11:
                PointUpSheets.PreviewPointUpCardWithChildren(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 12:
                PointUpSheets.PreviewPointUpModalBottomSheet(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 13:
                // Same pattern as case 1: the raw int goes in and the callee's return value comes
                // back out.
                return VacancyCalendarKt.previewBottomBar(composer, i2);
            case 14:
                BookingOverviewKt.PreviewBookingOverviewSection(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 15:
                RemarkSections.PreviewRemarkSection(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 16:
                AreaListContent.PreviewRootLoadedState2(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 17:
                AreaListContent.PreviewInitialLayer(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 18:
                // The third raw-int branch; its result is returned directly like cases 1 and 13.
                return AreaListContent.RenderErrorStateLambda(composer, i2);
            case 19:
                AreaListContent.PreviewRootLoadedState(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 20:
                AreaListContent.PreviewNonRootLoadedState(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 21:
                AreaListContent.PreviewAreaListTopBarNonRoot(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 22:
                AreaListContent.PreviewAreaListTopBarRoot(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 23:
                AccommodationContentScreenKt.PreviewAccommodationContentScreen(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 24:
                GuestInformationScreens.PreviewGuestInformation(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 25:
                MealInformationKt.PreviewMealInformation(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 26:
                MemberBenefitSheets.PreviewMemberBenefitDetailBottomSheet(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 27:
                PlanInformationKt.PreviewPlanInformation(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            case 28:
                ProviderInformationKt.PreviewProviderInformation(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
            default:
                // Reached for every index not matched above, such as 29, 100 or -1, so an
                // unexpected index still draws the room information preview instead of failing.
                RoomInformationKt.PreviewRoomInformation(composer, b_2.h(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
