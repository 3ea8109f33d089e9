/*
 * Continuation object for a suspending ProviderApiClient.load call. It carries mutable slots, a
 * result and a label, and when resumed it calls load again with itself.
 */
package provider.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation3(
    val outer: ProviderApiClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var spilledObject: Any? = null
    var spilledValue: Any? = null
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var spilledThird: Any? = null
    var spilledSelf: SuspendContinuation3? = null
    var spilledString: String? = null
    var spilledKey: String? = null
    var spilledIndex: Int = 0

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with 0x80000000 sets the sign bit and keeps the other bits, so a label of 1
        // becomes -2147483647.
        label = label or 0x80000000.toInt()
        return outer.load(0L, this)
    }
}
