/*
 * Waits out the form's debounce delay, then asks for a generated title for the given media type
 * and writes it into the form input. It does nothing when the title was edited by hand, an error
 * is shown, or AI is off.
 */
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
        val formInput = viewModel.formInput
        delay(formInput.value.debounceDuration)

        // Before generate title, cache to restore if needed
        val previousTitle = formInput.value.title
        val isManuallyEdited = formInput.value.isManuallyEdited

        if (isManuallyEdited || showError || !formInput.value.isAIEnabled) return

        // The field stays blank and disabled while the animation shows; if the request fails, the
        // cached title is put back.
        formInput.update { it.copy(title = "", isShowAnimation = true, enabled = false) }

        when (val response = viewModel.generatedTitleUseCase(mediaType = name)) {
            is ApiResults.Success -> {
                val text = response.value.generatedTitle
                // Keeping `generatedTitle` lets `UpdateCaptionAction` tell whether later text
                // differs from it.
                formInput.update { it.copy(title = text, generatedTitle = text, isShowAnimation = false, enabled = true) }
            }

            is ApiResults.Failure -> {
                formInput.update { it.copy(title = previousTitle, isShowAnimation = false, enabled = true,) }
            }
        }
    }
}
