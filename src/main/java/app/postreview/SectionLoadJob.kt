/*
 * Loads the title generation config and then the media config into the form and media state; a
 * failed result leaves that state unchanged.
 */
package app.postreview

import app.media.config.HiddenState
import app.media.config.VisibleState
import app.result.ApiResults
import kotlinx.coroutines.flow.update

suspend fun ReviewPostViewModel.loadSectionData() {

    // A success sets both the AI switch and the debounce duration.
    val result = getTitleGenerationConfigUseCase.repository.getTitleGenerationConfig()
    if (result is ApiResults.Success) {
        _formInput.update { currentData ->
            currentData.copy(
                isAIEnabled = result.value.isAIEnabled,
                debounceDuration = result.value.debounceTime
            )
        }
    }


    val response = getReviewMediaConfigUseCase.apiClient.fetchMediaConfig()
    if (response is ApiResults.Success){
        val reviewMediaConfig = response.value

        // When video is enabled the allowed media type becomes visible; otherwise it is hidden.
        _mediaUploads.update {
            it.copy(
                allowedMediaType = if(reviewMediaConfig.enableVideo) VisibleState else HiddenState
            )
        }
    }
}
