package app.postreview

import app.result.ApiResults
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class UploadResultHandler(
    private val viewModel: ReviewPostViewModel,
    private val showError: Boolean,
    private val name: String,
) {
    suspend operator fun invoke() {
        val _state = viewModel.formInput
        // State is read after the debounce, so edits made during the wait are seen.
        delay(_state.value.debounceDuration)

        // Before generate title, cache to restore if needed
        val previousTitle = _state.value.title
        val isManuallyEdited = _state.value.isManuallyEdited

        // A manual edit, an error, or disabled AI leaves the title untouched.
        if (isManuallyEdited || showError || !_state.value.isAIEnabled) return

        // The title is cleared and input is disabled while generation runs.
        _state.update { it.copy(title = "", isShowAnimation = true, enabled = false) }

        when (val response = viewModel.generatedTitleUseCase(mediaType = name)) {
            is ApiResults.Success -> {
                val text = response.value.generatedTitle
                _state.update { it.copy(title = text, generatedTitle = text, isShowAnimation = false, enabled = true) }
            }

            is ApiResults.Failure -> {
                // On failure, the title cached before clearing is put back.
                _state.update { it.copy(title = previousTitle, isShowAnimation = false, enabled = true,) }
            }
        }
    }
}
