package app.nickname

/**
 * The nickname update's status (UpdateNicknameViewModel.updateStatus): editing, updating, done or
 * failed. Written from its callers: the screen reads isLoading, errorMessage and isUpdated.
 */
sealed interface UpdateNicknameState {
    val isLoading: Boolean get() = this is UpdatingState
    val isUpdated: Boolean get() = this is SuccessState
    val errorMessage: String? get() = (this as? ErrorState)?.code?.name
}

/** The field is being edited; no update is running. */
data object EditingState : UpdateNicknameState

/** The update request is running. */
data object UpdatingState : UpdateNicknameState
