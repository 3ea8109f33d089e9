/*
 * Continuation that keeps resumable state for ProviderRepository.fetchFor; invokeSuspend stores
 * the outcome and re-enters fetchFor with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package provider.data

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProviderSuspendContinuationTwo(val owner: ProviderRepository, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var stateD: Any? = null
    var stateE: Any? = null
    var stateF: Any? = null
    var stateG: Any? = null
    var stateH: Any? = null
    var nextContinuation: ProviderSuspendContinuationTwo? = null
    var stateJ: String? = null
    var stateK: String? = null
    var stateL = 0
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        // Sets the top bit of label so the re-entered call is flagged as a resume; the two null
        // arguments go along with it.
        label = label or Integer.MIN_VALUE
        return owner.fetchFor(null, null, this)
    }
}
