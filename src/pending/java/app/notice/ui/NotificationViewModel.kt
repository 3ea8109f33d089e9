package app.notice.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class NotificationViewModel @Inject constructor(
    val markAsReadUseCase: MarkAsReadUseCase,
    combineNotificationListUseCase: MovieModel
) : ViewModel() {
    val notifications = combineNotificationListUseCase
        .first
        .repository
        .readIds
        .flatMapLatest { readIds ->
            combineNotificationListUseCase(readIds)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = NotificationState.None
        )
}
