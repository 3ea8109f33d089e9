/*
 * Loads one gallery and exposes the outcome as a StateFlow of GalleryState that begins at
 * LoadingState. Sharing starts eagerly in viewModelScope, so the request runs as soon as the
 * holder is built, not when the screen first collects.
 */
package app.gallery

import app.result.ApiResults
import app.mediator.ProviderDetailMediator
import app.provider.ProviderDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class GalleryStateHolder(
    viewModelScope: CoroutineScope,
    mediator: ProviderDetailMediator,
    galleryId: Long,
    getGalleryUseCase: GetGalleryUseCase,
) {
    val state =
        flow<GalleryState> {
            // The flow body runs once, so a Failure result stays as the final state.
            val galleryResult = getGalleryUseCase.providerApiClient.loadGallery(galleryId)

            when (galleryResult) {
                is ApiResults.Failure -> {
                    emit(ErrorState(error = galleryResult.error))
                }
                is ApiResults.Success -> {
                    // Suspends until branoNex yields its first value; the mediator must be a
                    // ProviderDetailViewModel or the cast throws.
                    emit(LoadedState(
                        gallery = galleryResult.value,
                        branoNex = (mediator as ProviderDetailViewModel).branoNex.first(),
                    ))
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = GalleryState.LoadingState,
        )
}
