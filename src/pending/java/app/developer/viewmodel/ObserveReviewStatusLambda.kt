/*
 * Collects the activity view model's reviewStatusState into a ResultCollector, and invoke suspends
 * for as long as that collection runs.
 */
package app.developer.viewmodel

import jp.co.valvilio.travel.andro.developeroptions.DeveloperOptionsActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveReviewStatusLambda(private val activity: DeveloperOptionsActivity) {
    suspend operator fun invoke(viewModelScope: CoroutineScope) =
        activity.viewModel.value.reviewStatusState.collect(ResultCollector())
}
