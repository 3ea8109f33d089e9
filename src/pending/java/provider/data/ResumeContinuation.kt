/*
 * Keeps saved values, two names, the latest Result and a label for a suspended
 * ProviderApiClient.resume call. invokeSuspend re-enters that call with this object as its only
 * argument.
 */
package provider.data

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(val owner: ProviderApiClient, completion: ContinuationImpl?):
    ContinuationImpl(completion) {
    var saved1: Any? = null
    var saved2: Any? = null
    var saved3: Any? = null
    var saved4: Any? = null
    var saved5: Any? = null
    var next: ResumeContinuation? = null
    var name1: String? = null
    var name2: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the state machine as being resumed
        this.label = this.label or Int.MIN_VALUE
        // ContinuationImpl passes any value other than the suspended marker on to completion.
        return this.owner.resume(this)
    }
}
