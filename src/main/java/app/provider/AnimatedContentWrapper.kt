/*
 * Wraps a composable AnimatedContentScope lambda so it can be called as an operator with the
 * target state.
 */
package app.provider

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

class AnimatedContentWrapper(
    val content: @Composable() AnimatedContentScope.(Any?) -> Unit
) {
    @Composable
    operator fun AnimatedContentScope.invoke(targetState: Any?) {
        content(targetState)
    }
}
