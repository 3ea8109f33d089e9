/*
 * Holds the SNS link list state. Three private flows for screen state, links and the sorting flag
 * are combined into one StateFlow, and onAction is the only way callers change them. Data updates
 * replace the link list and raise the sorting flag; screen-state updates touch only the screen
 * state.
 */
package editprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import profile.edit.ScreenState
import profile.edit.SnsLinkListState
import profile.edit.StateUpdateAction
import profile.edit.UpdateDataAction
import profile.edit.UpdateScreenStateAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import review.responses.ReviewProfileSns

@HiltViewModel(assistedFactory = SnsLinkViewModel.Factory::class)
class SnsLinkViewModel @AssistedInject constructor(
    @Assisted private val initialList: List<ReviewProfileSns>,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(initialList: List<ReviewProfileSns>): SnsLinkViewModel
    }

    private val uiState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Initial)
    private val linksState: MutableStateFlow<List<ReviewProfileSns>> = MutableStateFlow(initialList)
    /**
     * Starts false, and only UpdateDataAction changes it in this class.
     */
    private val isSorting: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * SNS link List state of the screen.
     */
    val state: StateFlow<SnsLinkListState> = combine(
        uiState,
        linksState,
        isSorting,
        CombineStateLambda(),
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SnsLinkListState.INITIAL,
    )

    fun onAction(action: StateUpdateAction) {
        when (action) {
            is UpdateDataAction -> {
                // The flag is raised before the list is replaced, and combine may emit after each
                // write, so a collector can briefly see sorting on with the old list.
                isSorting.value = true
                linksState.value = action.newData
            }
            is UpdateScreenStateAction -> uiState.value = action.newState
        }
    }
}
