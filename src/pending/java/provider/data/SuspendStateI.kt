/*
 * Continuation used to re-enter ProviderApiClient.performRequest. invokeSuspend stores the
 * incoming result and sets the top bit of stateFlags. It then calls performRequest with null or
 * zero in every parameter except the last, which receives this object.
 */
package provider.data

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateI(
        val owner: ProviderApiClient,
        impl: ContinuationImpl): ContinuationImpl(impl) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets only the sign bit, and or keeps any lower bits that stateFlags
        // already holds; performRequest receives this object and can read them.
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.performRequest(null, 0, 0, 0, 0, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, this)
    }

    var resultA: Any?            = null
    var resultB: Any?            = null
    var key: Serializable?       = null
    var lock: Any?               = null
    var holder: Any?             = null
    var parent: SuspendStateI?   = null
    var tag: String?             = null
    var label: String?           = null
    var index: Int               = 0
    var result: Any?             = null
    var stateFlags: Int          = 0
}
