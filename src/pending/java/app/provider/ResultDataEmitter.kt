/*
 * Emits the MobileBanner from a successful result, or null for a failure, exactly once per call;
 * the cast throws if the success value is another type.
 */
package app.provider

import app.result.ApiResults
import kotlinx.coroutines.flow.FlowCollector
import provider.data.MobileBanner

internal class ResultDataEmitter {

    suspend operator fun invoke(flow: FlowCollector<MobileBanner?>, data: ApiResults.Result2) {
        val valueToEmit =
            when (data) {
                is ApiResults.Success -> data.value as MobileBanner
                is ApiResults.Failure -> null
            }
        flow.emit(valueToEmit)
    }
}
