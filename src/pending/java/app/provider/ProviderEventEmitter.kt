/*
 * Dismisses loading, fetches bookmark plans for the provider, then emits a one-shot success event
 * carrying the provider id or a one-shot failure event carrying the error.
 */
package app.provider

import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent
import kotlinx.coroutines.CoroutineScope

internal class ProviderEventEmitter(private val owner: HotelListViewModel, private val providerId: Long) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // DismissLoading is emitted before the fetch starts, so it always precedes either result
        // event.
        owner.navigationChannel.emit(DismissLoading)
        val response = owner.bookmarkUseCase.fetchBookmarkPlans(providerId.toString(), null)
        when (response) {
            is Success -> {
                owner.navigationChannel.emit(ProviderSuccess(providerId.toSingleEvent()))
            }

            is Failure -> {
                owner.navigationChannel.emit(FailedResult(response.error.toSingleEvent()))
            }
        }
    }
}
