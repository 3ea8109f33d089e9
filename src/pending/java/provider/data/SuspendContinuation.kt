/*
 * A continuation that carries the values ProviderApiClient.request keeps between suspensions. On
 * resume, invokeSuspend stores the result, sets the sign bit of labelBits and calls request again,
 * passing itself as the last argument.
 */
package provider.data

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(private val owner: ProviderApiClient, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var state: Any? = null
    var previous: Any? = null
    var key: Serializable? = null
    var value: Any? = null
    var items: Any? = null
    var parent: SuspendContinuation? = null
    var first: String? = null
    var second: String? = null
    var count = 0
    private var result: Any? = null
    var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, so the lower bits of labelBits are kept.
        labelBits = labelBits or Int.MIN_VALUE
        return owner.request(null, 0, 0, null, null, null, null, null, null, null, this)
    }
}
