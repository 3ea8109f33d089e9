/*
 * Routes a call to one of thirty static preview functions, chosen by an integer fixed at
 * construction. Ids 0 to 28 each map to one function, and every other id, including negative ones,
 * falls to the default. Most branches pass b_2.h of the stored flags with bit 0 forced on and
 * return Unit. Ids 10 and 26 pass the flags unchanged and return whatever their target returns.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Dispatches to the preview composable selected by previewId.
public final class PreviewRouter implements Function2 {
    /**
     * Selects the branch in invoke; it comes from the constructor's second argument.
     */
    public final int previewId;
    /**
     * Flags forwarded to the target, taken from the constructor's first argument; the
     * constructor's argument order is the reverse of the field order.
     */
    public final int changed;

    public PreviewRouter(int i, int i2) {
        this.previewId = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the second argument to Integer and discards its value, so a Long or
        // other Number throws ClassCastException and null throws NullPointerException. The first
        // argument is cast to Composer.
        switch (this.previewId) {
            case 0:
                ((Integer) obj2).intValue();
                // changed | 1 sets bit 0, so a stored 0 becomes 1 and 6 becomes 7 before b_2.h is
                // applied.
                BookingDetailKt.PreviewBookingDetail((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                BookingDetailKt.PreviewAccommodation((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                BookingDetailKt.PreviewRoomHotelArea((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                // Each id is tied to its function only by these case labels, so renumbering a case
                // changes which preview a given id produces.
                BusMapInfoCardKt.PreviewBusMapInfoCardDeparture((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                CancelPolicyKt.PreviewCancelPolicyList((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                CancelPolicyKt.PreviewCancelPolicyView((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                CancelPolicySheets.PreviewCancelPolicyBottomSheet((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                CouponCardKt.PreviewHometownTax((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                CouponCardKt.PreviewMobileCoupon((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) obj2).intValue();
                CouponCardKt.PreviewCouponCard((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).getClass();
                // Unlike the neighbouring branches, this one uses getClass rather than intValue.
                // It passes changed without the | 1 and b_2.h step and returns the target's own
                // result instead of Unit.
                return CreditCardPaymentAreaKt.PreviewCreditCardEntry((Composer) obj, this.changed);
            case 11:
                ((Integer) obj2).intValue();
                CarInfoScreenKt.PreviewCarInfoContent((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) obj2).intValue();
                DpSeatInformationScreen.PreviewQrcodeView((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) obj2).intValue();
                DpSeatInformationScreen.PreviewBottomView((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj2).intValue();
                CouponScreensKt.HometownTaxScreenPreView((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) obj2).intValue();
                HotelInfoSection2.PreviewHotelInfo((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) obj2).intValue();
                ItineraryCardContent.PreviewJrdpCardContent((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) obj2).intValue();
                ItineraryCardContent.PreviewBusCardContent((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj2).intValue();
                ItineraryCardContent.PreviewBookingListCardInfo((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                ((Integer) obj2).intValue();
                // Ids 19 to 22 cover four meal-info variants, and each still goes through the same
                // flag step.
                MealInfoLayouts.PreviewMealInfoAreaSize3((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                ((Integer) obj2).intValue();
                MealInfoLayouts.PreviewMealInfoAreaNormal((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                ((Integer) obj2).intValue();
                MealInfoLayouts.PreviewMealInfoAreaNoOption((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) obj2).intValue();
                MealInfoLayouts.PreviewMealInfoArea((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                ((Integer) obj2).intValue();
                MemberRankRewardsBottomSheetKt.PreviewMemberRankRewardsBottomSheet((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) obj2).intValue();
                MobileCouponKt.MobileCouponScreenPreView((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                ((Integer) obj2).intValue();
                NoticeBottomSheets.PreviewNoticeBottomSheet((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((Integer) obj2).getClass();
                // As with id 10, the flags go through untouched and the target's result is
                // returned directly.
                return PDFScreens.previewPDFTopBar((Composer) obj, this.changed);
            case 27:
                ((Integer) obj2).intValue();
                SeatMemberScreens.PreviewANAMemberCard((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                ((Integer) obj2).intValue();
                SeatMemberScreens.PreviewSeatView((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Reached for 29 and for any id outside 0 to 28, such as -1 or 100, so an
                // unexpected id still draws this preview rather than failing.
                SeatMemberScreens.PreviewJALMemberCard((Composer) obj, b_2.h(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
