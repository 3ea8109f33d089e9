/*
 * Bound function reference whose six-argument invoke casts the receiver to SearchNavigation and
 * forwards the arguments to onItemSelected.
 */
package app.flows

import app.rpc.args.SearchNavigation
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceiverFunction6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), Function6<Long, String, Int?, String?, String, Boolean, Unit> {
    /**
     * The first two arguments after p0 swap places: p2 (Int?) goes second and p1 (String) third;
     * the rest keep their order.
     */
    override fun invoke(p0: Long, p1: String, p2: Int?, p3: String?, p4: String, p5: Boolean) {
        (this.receiver as SearchNavigation).onItemSelected(p0, p2, p1, p3, p4, p5)
    }
}
