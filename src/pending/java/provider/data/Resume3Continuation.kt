/*
 * Keeps saved values (one of them typed java.io.Serializable), an index, two names, the latest
 * Result and a label for a suspended ProviderApiClient.resume3 call. invokeSuspend re-enters that
 * call with this object as its last argument.
 */
package provider.data

import kotlin.coroutines.jvm.internal.ContinuationImpl

class Resume3Continuation(val owner: ProviderApiClient, completion: ContinuationImpl?):
    ContinuationImpl(completion) {
    var saved1: Any? = null
    var saved2: Any? = null
    var saved3: java.io.Serializable? = null
    var saved4: Any? = null
    var saved5: Any? = null
    var next: Resume3Continuation? = null
    var name1: String? = null
    var name2: String? = null
    var savedIndex: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the state machine as being resumed
        this.label = this.label or Int.MIN_VALUE
        // ContinuationImpl passes any returned value other than the suspended marker on to
        // completion.
        return this.owner.resume3(null, 0L, null, null, 0, 0, null, null, null, null, null, null, null, this)
    }
}
