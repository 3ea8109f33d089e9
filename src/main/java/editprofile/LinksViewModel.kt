/*
 * Hilt view model whose state flow starts at Initial. Other code writes the mutable flow directly,
 * and the UI reads the read-only view of it.
 */
package editprofile

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import reviews.ReviewListLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LinksViewModel @Inject constructor(val updateUserSNSLinksUseCase: ReviewListLoader) : ViewModel() {
    /**
     * Kept public and mutable so that UpdateLinksRoutine can publish Loading, LinksLoaded or
     * LinksError.
     */
    val state = MutableStateFlow<ScreenMarker>(Initial)
    val uiState: StateFlow<ScreenMarker> = state.asStateFlow()
}
