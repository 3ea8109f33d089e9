/*
 * Dispatches to one of thirty preview composables, chosen by a selector fixed at construction, and
 * reuses change flags captured at that time. The integer passed to invoke is type-checked but
 * never used. Most branches call their preview with $$changed after setting bit 0 through b_2.h
 * and then return Unit themselves. Branches 2, 3, 5, 8 and 22 pass $$changed unchanged and return
 * whatever the called function returns.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher3 implements Function2 {
    /**
     * Captured at construction and replayed on every invoke in place of the integer argument.
     */
    public final int $$changed;
    /**
     * Values 0 to 28 each select one preview; any other value, negatives included, shows the
     * oversea air card preview.
     */
    public final int $arity;

    /**
     * The constructor takes the flags first and the selector second, the reverse of the field
     * declaration order.
     */
    public PreviewDispatcher3(int i, int i2) {
        this.$arity = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$arity) {
            // In every branch the integer argument is only unboxed or null-checked. A non-Integer
            // fails with ClassCastException.
            case 0:
                ((Integer) p1).intValue();
                // Setting bit 0 first means $$changed 4 reaches b_2.h as 5, and 5 stays 5.
                BookingDetailKt2.TestBookerDetail((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p1).intValue();
                BookingDetailKt2.TestHelpDetailRoute((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) p1).getClass();
                // This branch and branches 3, 5, 8 and 22 skip the bit 0 step and return the
                // callee's result directly.
                return ReservationDetailComposablesKt.legalButtonsAreaPreview((Composer) p0, this.$$changed);
            case 3:
                ((Integer) p1).getClass();
                return ReservationDetailComposablesKt.conditionAndNoticeAreaPreview((Composer) p0, this.$$changed);
            case 4:
                ((Integer) p1).intValue();
                ReservationDetailComposablesKt.PreviewPriceDetailArea((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) p1).getClass();
                return ReservationDetailComposablesKt.reservationDetailContentPreview((Composer) p0, this.$$changed);
            case 6:
                ((Integer) p1).intValue();
                ReservationDetailComposablesKt.PreviewCancelPolicyCard((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) p1).intValue();
                ReservationDetailComposablesKt.PreviewEarnedPointInfoArea((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) p1).getClass();
                return ReservationDetailComposablesKt.shortCutsPreview((Composer) p0, this.$$changed);
            case 9:
                ((Integer) p1).intValue();
                // Case 9 is the only top bar preview; cases 10 to 14 cover the AbstractCardKt
                // previews.
                TopBarComposables.PreviewProviderTopBar((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) p1).intValue();
                AbstractCardKt.PreviewGuardianAgreementCard((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) p1).intValue();
                AbstractCardKt.PreviewAbstractCard((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) p1).intValue();
                AbstractCardKt.PreviewCancelPoliciesCard((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) p1).intValue();
                AbstractCardKt.PreviewTermsCard((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) p1).intValue();
                AbstractCardKt.PreviewPointCard((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) p1).intValue();
                // Cases 15 to 20 all route to DailyPlanItems previews.
                DailyPlanItems.TestDpItinerariesJAL((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) p1).intValue();
                DailyPlanItems.TestDpItinerariesANA((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) p1).intValue();
                DailyPlanItems.TestDpParticipantDetailAna((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) p1).intValue();
                DailyPlanItems.TestDpSummaryParticipantAna((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 19:
                ((Integer) p1).intValue();
                DailyPlanItems.TestDpSummaryParticipantJal((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 20:
                ((Integer) p1).intValue();
                DailyPlanItems.TestDpParticipantDetailJal((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 21:
                ((Integer) p1).intValue();
                // Case 21 shows the date range screen preview, and case 22 the office map preview.
                ReservationDateRangeKt.ReservationListChooseDateRangeScreenPreView((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) p1).getClass();
                return ReservationMapKt.OfficeMapPreview((Composer) p0, this.$$changed);
            case 23:
                ((Integer) p1).intValue();
                // Cases 23 to 28 and the default branch all route to BookingCardsKt previews.
                BookingCardsKt.QuickActionsPreview((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) p1).intValue();
                BookingCardsKt.DayUseCardPreview((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 25:
                ((Integer) p1).intValue();
                BookingCardsKt.ActionChipsPreview((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((Integer) p1).intValue();
                BookingCardsKt.InputButtonPreview((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 27:
                ((Integer) p1).intValue();
                BookingCardsKt.RentCarCardCardPreview((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 28:
                ((Integer) p1).intValue();
                BookingCardsKt.BusCardSameDayPreview((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p1).intValue();
                // Any selector not matched above still renders a preview here instead of failing.
                BookingCardsKt.OverseaAirCardPreview((Composer) p0, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
