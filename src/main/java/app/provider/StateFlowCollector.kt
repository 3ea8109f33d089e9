/*
 * Passes the view model's enrollFormData to the repository use case and emits one state into the
 * collector: EnrollUiStateLoaded with the value on success, EnrollUiStateError on failure.
 */
package app.provider

import app.result.ApiResults
import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector(
    private val repository: GetEnrollWebViewUseCase,
    private val request: EnrollViewModel,
) {

    suspend operator fun invoke(
        collector: FlowCollector<EnrollUiState>,
    ) {
        val formData = request.enrollFormData
        when (val result = repository(formData)) {
            is ApiResults.Success -> collector.emit(EnrollUiStateLoaded(result.value))
            is ApiResults.Failure -> collector.emit(EnrollUiStateError(result.error))
        }
    }
}
