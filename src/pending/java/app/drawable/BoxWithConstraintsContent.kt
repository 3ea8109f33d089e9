/*
 * Composable content for a constraints-aware box that reports the chosen size constraints to a
 * listener from an effect and renders the caller's content with the current load state.
 */
package app.drawable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.callback.TickListener

@Composable
internal fun BoxWithConstraintsScope.BoxWithConstraintsContent(key: Any?,
                                                              constraintsState: LoadOptions,
                                                              onSizeChanged: TickListener?,
                                                              content: @Composable BoxWithConstraintsScope.(LoadState) -> Unit,
                                                              state: MutableState<LoadState>) {
    // Restarts only when key or constraintsState changes; a change in the box's own constraints
    // alone does not rerun it.
    LaunchedEffect(key, constraintsState) {
        constraintsLambda(constraintsState, this@BoxWithConstraintsContent, onSizeChanged)
    }
    content(state.value)
}
