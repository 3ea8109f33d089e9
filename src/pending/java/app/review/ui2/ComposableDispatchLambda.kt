/*
 * Holds the arguments of one composable call and replays that call when invoked as a (Composer,
 * Int) function, so one class can serve as the restart callback for eleven different composables.
 * caseIndex picks the target and also decides what type data is cast to, while modifier, changed
 * and defaultMask are passed straight through. Callers must pair each caseIndex with data of the
 * matching type, because a mismatch only shows up as a failed cast when the call is replayed.
 */
package app.review.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.provider.review.ProviderReviewOverall
import app.reservation.data.BusinessType
import app.reservation.data.CancelPolicies2
import app.reservation.data.CreditCardPayment
import app.reservation.data.Itineraries
import app.reservation.data.Itinerary
import app.reservation.ui.AbstractCardKt
import app.reservation.ui.AccommodationDetailScreenKt
import app.reservation.ui.BookingCardsKt
import app.reservation.ui.BookingDetailKt2
import app.reservation.ui.BookingStatusTags
import app.reservation.ui.CreditCardPaymentAreaKt
import app.reservation.ui.DailyPlanItems
import app.reservation.ui.DpMessage
import app.reservation.ui.Titled
import app.ui2.ImageComposables
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.Hotel

// Recomposition callback that re-invokes the composable selected by caseIndex with the captured arguments.
class ComposableDispatchLambda(
    private val data: Any?,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int,
    private val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Values 0 through 9 select a named composable; every other value, negatives included, falls
     * to the else branch and the Painter loading view.
     */
    override fun invoke(composer: Composer, integer: Int) {
        when (this.caseIndex) {
            // Cases 0, 2, 3, 6 and the else branch set bit 0 of changed and route it through
            // updateChangedFlags; the remaining cases hand changed over as captured.
            0 -> ProviderDetailReviewOverallRatingView(
                data as ProviderReviewOverall,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaultMask
            )
            // Here the flags are not passed through updateChangedFlags, so bit 0 keeps whatever
            // value the caller stored.
            1 -> AccommodationDetailScreenKt.bookingDetailContent(
                data as Hotel,
                modifier,
                composer,
                changed,
                defaultMask
            )
            2 -> CreditCardPaymentAreaKt.CreditCardPaymentArea(
                data as CreditCardPayment,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaultMask
            )
            3 -> BookingStatusTags.RentalCarBookingTag(
                data as Titled,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaultMask
            )
            // data must be a Money; a Hotel or any other type at this index throws
            // ClassCastException when the call is replayed.
            4 -> BookingDetailKt2.pointDetailBlock(
                data as Money,
                modifier,
                composer,
                changed,
                defaultMask
            )
            5 -> BookingDetailKt2.helpDetailBlock(
                data as BusinessType,
                modifier,
                composer,
                changed,
                defaultMask
            )
            6 -> AbstractCardKt.CancelPoliciesCard(
                data as CancelPolicies2,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaultMask
            )
            7 -> DailyPlanItems.renderMeals(
                data as Itineraries,
                modifier,
                composer,
                changed,
                defaultMask
            )
            8 -> DailyPlanItems.renderMessageItem(
                data as DpMessage,
                modifier,
                composer,
                changed,
                defaultMask
            )
            // This is the last indexed case; an index of 10 or more reaches the else branch below.
            9 -> BookingCardsKt.renderItinerariesCard(
                data as Itinerary,
                modifier,
                composer,
                changed,
                defaultMask
            )
            else -> ImageComposables.StaticLoadingView(
                data as Painter,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaultMask
            )
        }
    }
}
