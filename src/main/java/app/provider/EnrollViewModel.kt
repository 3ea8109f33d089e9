/*
 * Holds the enrollment screen's state. This covers the form data given at creation through the
 * assisted factory, a lazily started flow of the enrollment WebView's UI state, and the user info
 * mirrored from the user repository.
 */
package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.models.UserInfo
import app.auth.session2.UserRepositoryRef
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import provider.data.EnrollFormData

@HiltViewModel(assistedFactory = EnrollViewModel.Factory::class)
class EnrollViewModel @AssistedInject constructor(
    @Assisted val enrollFormData: EnrollFormData,
    getEnrollWebViewUseCase: GetEnrollWebViewUseCase,
    getUserInfoUseCase: UserRepositoryRef,
) : ViewModel() {

    private val _enrollFormData = enrollFormData

    /**
     * Built on first collection, when the flow block hands its collector and this ViewModel to
     * StateFlowCollector. Until that emits, collectors see EnrollUiStateIdle.
     */
    val enrollWebView: StateFlow<EnrollUiState> = flow {
        StateFlowCollector(getEnrollWebViewUseCase, this@EnrollViewModel)(this)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = EnrollUiStateIdle,
        )

    /**
     * Starts collecting the repository's user info at the first subscriber and keeps going while
     * viewModelScope lives. It reads null until the repository emits.
     */
    val userInfo: StateFlow<UserInfo?> = getUserInfoUseCase.userRepository.userInfo
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null,
        )

    /** Hilt's assisted factory: the screen hands it the form data. */
    @AssistedFactory
    interface Factory {
        // The screen calls this with its EnrollFormData, and Hilt supplies the other two
        // constructor arguments.
        fun create(enrollFormData: EnrollFormData): EnrollViewModel
    }
}
