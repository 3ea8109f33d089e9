/*
 * Holds a charge, a point count, a payment type and an index, and when invoked passes them as four
 * Ints to the callback, encoding LOCAL as 0 and every other payment type as 1.
 */
package app.provider

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.search.data.PaymentType

class PaymentChargeAction(
    val callback: Function4<Int, Int, Int, Int, Unit>,
    val charge: Money,
    val points: Int,
    val paymentType: PaymentType,
    val index: Int,
    val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(
            charge.amount.toInt(),
            points,
            if (paymentType == PaymentType.LOCAL) 0 else 1,
            index
        )
    }
}
