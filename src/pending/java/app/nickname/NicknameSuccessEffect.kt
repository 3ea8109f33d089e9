/*
 * When the nickname state is a success, its nickname is wrapped in Success(Nickname(...)) and
 * handed to events.setResult; error, editing and loading states do nothing.
 */
package app.nickname

import navigation.ResultNavigator
import androidx.compose.runtime.State
import app.review.edit.Nickname
import app.review.edit.Success

internal suspend fun NicknameSuccessEffect(
    events: ResultNavigator,
    state: State<NicknameState>,
) {
    when (val it = state.value) {
        is NicknameState.Error, EditingState, LoadingState -> Unit
        is NicknameState.Success -> {
            val result = Success(Nickname(it.nickname))
            events.setResult(result)
        }
    }
}
