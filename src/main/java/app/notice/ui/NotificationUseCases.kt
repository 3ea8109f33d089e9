package app.notice.ui

import app.flow3.FinishedState
import app.flow3.NotificationRepository
import app.flow3.NotificationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Marks a notification read (written from its callers: MarkAsReadLambda reads `repository`). */
class MarkAsReadUseCase(val repository: NotificationRepository)

/**
 * The notification list with each item's read flag taken from the stored read ids (written from
 * its caller, NotificationViewModel).
 */
class CombineNotificationListUseCase(val repository: NotificationRepository) {
    operator fun invoke(readIds: List<String>): Flow<NotificationState> =
        repository.notifications.map { state ->
            if (state is FinishedState) FinishedState(state.notificationList.map { it.copy(isRead = it.title in readIds) }) else state
        }
}
