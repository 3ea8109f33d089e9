package app.postreview

import kotlinx.coroutines.flow.update

suspend fun ReviewPostViewModel.loadSectionData() {

    // Each config request is independent. A non-success result leaves the current defaults
    // untouched.
    val result = titleGenerationConfigUseCase.repository.getTitleGenerationConfig()
    if (result is ApiResults.Success) {
        _formInput.update { currentData ->
            currentData.copy(
                isAIEnabled = result.data.isAIEnabled,
                debounceDuration = result.data.debounceTime
            )
        }
    }


    val response = reviewMediaConfigUseCase.repository.getReviewMediaConfig()
    if (response is ApiResults.Success){
        val reviewMediaConfig = response.data

        // Video upload is shown only when the media config enables video.
        _mediaUploads.update {
            it.copy(
                allowedMediaType = if(reviewMediaConfig.enableVideo) MediaVisibility.VisibleState else MediaVisibility.HiddenState
            )
        }
    }
}
