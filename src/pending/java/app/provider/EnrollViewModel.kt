package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import provider.data.EnrollFormData

class EnrollViewModel(
    enrollFormData: EnrollFormData,
    getEnrollWebViewUseCase: GetEnrollWebViewUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
) : ViewModel() {

    private val _enrollFormData = enrollFormData

    /**
     * With Lazily, the use case runs only once the first collector subscribes; Idle is shown until
     * it emits.
     */
    val enrollWebView: StateFlow<EnrollUiState> = flow {
        emit(getEnrollWebViewUseCase(_enrollFormData))
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = EnrollUiState.Idle,
        )

    /**
     * Null until the repository's userInfo flow emits its first value.
     */
    val userInfo: StateFlow<GetUserInfoResponse?> = getUserInfoUseCase.userRepository.userInfo
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null,
        )
}
