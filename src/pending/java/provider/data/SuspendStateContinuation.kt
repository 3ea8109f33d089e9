/*
 * Resumes a suspended ProviderApiClient.request call. When invokeSuspend is called with the
 * outcome of the awaited step, this object stores that outcome, marks label and calls request
 * again with itself as the continuation. The suppressions allow this class to extend
 * ContinuationImpl, which is internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package provider.data

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation(
    val outer: ProviderApiClient,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var heldObject: Any? = null
    var heldArgument: Any? = null
    var heldSerializable: Serializable? = null
    var heldValue: Any? = null
    var heldItem: Any? = null
    var heldContinuation: SuspendStateContinuation? = null
    var heldText: String? = null
    var heldOtherText: String? = null
    var heldCount: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit tells the resumed call that it is continuing this state.
        label = label or Int.MIN_VALUE
        // Only the last argument carries state, and every other argument is null or zero.
        return outer.request(
            null,
            null,
            0L,
            null,
            null,
            0,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            this
        )
    }
}
