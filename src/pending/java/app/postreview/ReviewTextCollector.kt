/*
 * Forwards the text field's current text to the view model as an UpdateComment action.
 */
package app.postreview

import androidx.compose.foundation.text.input.TextFieldState

suspend fun ReviewTextCollector(state: TextFieldState, viewModel: ReviewPostViewModel, value: CharSequence) {
    viewModel.onAction(UpdateComment(state.text.toString()))
}
