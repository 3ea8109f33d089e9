/*
 * Behaves the same as FloatDecrementAction: subtracts the numeric argument from the shared float,
 * reports the result to function and returns Unit.
 */
package app.dispatch

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FloatDecrementCallback(
    val ref: Ref.FloatRef,
    val function: Function1<Any?, Any?>
) : Lambda<Unit>(1), Function1<Any?, Any?> {
    override fun invoke(amount: Any?): Any? {
        val decrement = (amount as Number).toFloat()
        ref.element -= decrement
        function.invoke(ref.element)
        return Unit
    }
}
