package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Glide image content that shows [content] inside the image box.
 */
class GlideImageInnerContentAlt(
    val content: @Composable BoxScope.() -> Unit
) {
    /**
     * Ignores the Q9.f_2 argument and renders content within the scope.
     */
    @Composable
    operator fun invoke(scope: BoxScope, it: Q9.f_2) {
        content(scope)
    }
}
