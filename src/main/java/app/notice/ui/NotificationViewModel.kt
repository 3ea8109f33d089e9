/*
 * Exposes the notification list as a StateFlow built from the repository's read ids. Each new set
 * of ids is handed to the combining use case, and the result is shared in the view model's scope.
 */
package app.notice.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.flow3.NotificationStateNone
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class NotificationViewModel @Inject constructor(
    val markAsReadUseCase: MarkAsReadUseCase,
    combineNotificationListUseCase: CombineNotificationListUseCase
) : ViewModel() {
    /**
     * flatMapLatest cancels the previous combined flow whenever new read ids arrive. Eager sharing
     * starts collecting at construction, and NotificationStateNone is the value until the first
     * result arrives.
     */
    val notifications = combineNotificationListUseCase
        .repository
        .readIds
        .flatMapLatest { readIds ->
            combineNotificationListUseCase(readIds)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = NotificationStateNone
        )
}
