/*
 * Wraps the booking card composables in the (Composer, Int) lambda shape, so that one object can
 * re-invoke a card with a stored booking, modifier and pair of flag words. The kind value picks
 * the card when the lambda runs. Every branch passes the same arguments in the same order.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.reservation.data.DpBooking

// Recomposes one of the booking cards; kind selects which card.
class CardSectionLambda(
    private val dpBookingInfo: DpBooking,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val changedFlagsSecond: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming Int is never read. The stored changedFlags are used instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Kinds 0 to 6 each map to one fixed card. Any other value, whether negative or above 6,
        // falls through to GuardianAgreementCard.
        when (kind) {
            // OR-ing 1 sets the lowest changed bit, which Compose reads as a forced recomposition,
            // before updateChangedFlags adjusts the flags. changedFlagsSecond passes through
            // unchanged.
            0 -> PayChargeCard(
                dpBookingInfo,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlagsSecond
            )

            1 -> TermsCard(
                dpBookingInfo,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlagsSecond
            )

            2 -> PointCard(
                dpBookingInfo,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlagsSecond
            )

            3 -> PaymentCard(
                dpBookingInfo,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlagsSecond
            )

            4 -> AbstractCard(
                dpBookingInfo,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlagsSecond
            )

            5 -> ConfirmationCard(
                dpBookingInfo,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlagsSecond
            )

            6 -> CancelCard(
                dpBookingInfo,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlagsSecond
            )

            else -> GuardianAgreementCard(
                dpBookingInfo,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlagsSecond
            )
        }
    }
}
