package editprofile

import androidx.lifecycle.ViewModel
import reviews.ReviewListLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LinksViewModel(val updateUserSNSLinksUseCase: ReviewListLoader) : ViewModel() {
    /**
     * Starts at Initial. uiState exposes the same flow as read-only.
     */
    val state = MutableStateFlow<ScreenMarker>(Initial)
    val uiState: StateFlow<ScreenMarker> = state.asStateFlow()
}
