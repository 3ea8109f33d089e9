/*
 * Wraps a pending call and its arguments in a zero-argument function, so the call can be stored
 * and run later. The private constructor keeps everything as untyped fields, and the public
 * constructors fix the kind. invoke switches on the kind, casts the fields back and forwards them.
 * Kinds 0 and 1 go to the InputStepperKt increment and decrement functions. Kind 2 calls the
 * stored three-argument lambda with the money amount as an Int and the membership's discount id.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import kotlin.Unit
import kotlin.properties.ObservableProperty
import kotlin.ranges.IntRange

class DeferredAction private constructor(
    private val kind: Int,
    private val number: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Any?{

    // kind 0 or 1 selects which stepper action runs
    constructor(number: Int, first: IntRange, second: (Int) -> Unit, third: ObservableProperty<Int>, kind: Int) : this(
        kind = kind,
        number = number,
        first = first as Any?,
        second = second,
        third = third
    )

    /**
     * Fixes kind 2, so invoke takes the lambda branch.
     */
    constructor(first: (Int, Int, Any?) -> Unit, number: Int, second: Money, third: DiscountMembership) : this(
        kind = 2,
        number = number,
        first = first,
        second = second,
        third = third
    )

    override fun invoke(): Any? {
        return when (kind) {
            0 -> InputStepperKt.incrementCount(
                number,
                first as IntRange,
                second as (Int?) -> Unit,
                third as ObservableProperty<Int>
            )

            1 -> InputStepperKt.decrementCount(
                number,
                first as IntRange,
                second as (Int?) -> Unit,
                third as ObservableProperty<Int>
            )

            else -> (first as (Int, Int, Any?) -> Unit).invoke(
                number,
                (second as Money).amount.toInt(),
                (third as DiscountMembership).discountId
            )
        }
    }
}
