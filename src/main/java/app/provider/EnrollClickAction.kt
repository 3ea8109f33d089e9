/*
 * Wraps a four-argument enroll callback as a no-argument action; invoke uses kind to choose which
 * item type it expects and which argument order to send.
 */
package app.provider

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.PaymentType
import provider.data.Plan

internal class EnrollClickAction(
    private val kind: Int,
    private val onEnrollClicked: (Int, Int, Any?, Any?) -> Unit,
    private val planIndex: Int,
    private val charge: Money,
    private val membership: DiscountMembership,
    private val item: Any
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 needs item to be a Room, or the cast throws.
                val room = item as Room
                this.onEnrollClicked.invoke(
                    this.planIndex,
                    this.charge.amount.toInt(),
                    this.membership.discountId,
                    room.roomCode
                )
            }
            else -> {
                val plan = item as Plan
                // Other kinds need a Plan; the second argument is 0 for LOCAL payment and 1
                // otherwise, which pushes charge and discount id one slot later.
                this.onEnrollClicked.invoke(
                    this.planIndex,
                    if (plan.paymentType == PaymentType.LOCAL) 0 else 1,
                    this.charge.amount.toInt(),
                    this.membership.discountId
                )
            }
        }
    }
}
