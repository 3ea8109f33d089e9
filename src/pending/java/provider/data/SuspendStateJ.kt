/*
 * Continuation used to re-enter ProviderApiClient.performHotelRequest. invokeSuspend stores the
 * incoming result and sets the top bit of stateFlags. It then calls performHotelRequest with null,
 * 0L or 0 in every parameter except the last, which receives this object.
 */
package provider.data

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateJ(
        val owner: ProviderApiClient,
        impl: ContinuationImpl): ContinuationImpl(impl) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets only the sign bit; or leaves any lower bits of stateFlags unchanged.
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.performHotelRequest(null, null, 0L, 0, 0, null, null, null,
                null, null, null, null, null, null, this)
    }

    var resultA: Any?            = null
    var resultB: Any?            = null
    var key: Serializable?       = null
    var lock: Any?               = null
    var holder: Any?             = null
    var parent: SuspendStateJ?   = null
    var tag: String?             = null
    var label: String?           = null
    var index: Int               = 0
    var result: Any?             = null
    var stateFlags: Int          = 0
}
