/*
 * Passes a result on to h_2's a method. Kind 0 casts the result straight to
 * ReservationCancelResultArgs; other kinds cast it to d_2, do nothing for b_2.a and forward the a
 * of a c_2.
 */
package app.cancelcharge

import H9.b_2
import H9.c_2
import H9.d_2
import H9.h_2
import app.rpc.args.ReservationCancelResultArgs

class ResultForwarder(
    private val resultNavigator: h_2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> resultNavigator.a(result as ReservationCancelResultArgs)
            else -> when (val event = result as d_2) {
                b_2.a -> Unit
                is c_2 -> resultNavigator.a(event.a)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
