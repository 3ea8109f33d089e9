/*
 * Bound function reference whose four-argument invoke casts the receiver to SearchNavigation and
 * calls onItemOpened with the arguments in the same order.
 */
package app.flows

import app.rpc.args.SearchNavigation
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceiverFunction4(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), Function4<Long, String, String, String, Unit> {
    /**
     * A receiver that is not a SearchNavigation makes this cast throw ClassCastException.
     */
    override fun invoke(p0: Long, p1: String, p2: String, p3: String) {
        (this.receiver as SearchNavigation).onItemOpened(p0, p1, p2, p3)
    }
}
