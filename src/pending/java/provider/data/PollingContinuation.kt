/*
 * Holds the suspended state of ProviderApiClient.poll: saved locals, the resumed result and a
 * label word.
 */
package provider.data

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PollingContinuation(val owner: ProviderApiClient, completion: ContinuationImpl) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion)
{
    var key: String? = null
    var name: String? = null
    var pollingCount: Int = 0
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var fourthValue: Any? = null
    var fifthValue: Any? = null

    var previous: PollingContinuation? = null
    var result: Any? = null
    var labelBits: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit of labelBits is set after the result is stored, and then poll is entered
        // again with this object as its continuation argument.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return owner.poll(0L, 0, this)
    }
}
