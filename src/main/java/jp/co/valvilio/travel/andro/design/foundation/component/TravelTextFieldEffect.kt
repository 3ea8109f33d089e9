/*
 * Reports every text of a TextFieldState to onValueChange as a String, including the text present
 * when collection starts, and keeps running until the calling coroutine is cancelled.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.TravelTextFieldEffect(
    textFieldState: TextFieldState,
    onValueChange: (String) -> Unit,
) {
    snapshotFlow { textFieldState.text }
        .collectLatest { text: CharSequence ->
            onValueChange(text.toString())
        }
}
