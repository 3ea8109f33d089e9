/*
 * Turns each change of a text field into a view-model comment update, cancelling the previous
 * handler when newer text arrives.
 */
package app.postreview

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectReviewText(textFieldState: TextFieldState, viewModel: ReviewPostViewModel) {
    snapshotFlow { textFieldState.text }
        .collectLatest { value ->
            ReviewTextCollector(textFieldState, viewModel, value)
        }
}
