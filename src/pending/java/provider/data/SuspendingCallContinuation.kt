/*
 * Holds the suspended state of a ProviderApiClient.fetch call. When resumed, invokeSuspend stores
 * the raw result, sets the sign bit of label and calls owner.fetch again with this object as its
 * continuation. The Suppress lets the file reach the internal ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package provider.data

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingCallContinuation
constructor(val owner: ProviderApiClient, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    // Nothing in this class reads or writes these fields, and invokeSuspend leaves them untouched.
    var firstArg: Any? = null
	var secondArg: Any? = null
    var stream: Serializable? = null
    var state: Any? = null
    var holder: Any? = null
    var parent: SuspendingCallContinuation? = null
    var pathA: String? = null
    var pathB: String? = null
    var index: Int = 0

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result value that the resumed function reads back
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits; for example,
        // label 2 becomes -2147483646.
        this.label = this.label or kotlin.Int.Companion.MIN_VALUE
        return owner.fetch(0L, null, this)
    }
}
