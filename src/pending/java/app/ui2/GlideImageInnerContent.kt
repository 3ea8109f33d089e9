package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Glide image content that shows [content] inside the image box.
 */
class GlideImageInnerContent(
    val content: @Composable BoxScope.() -> Unit
) {
    /**
     * The Q9.f_2 argument is unused; content runs in the box.
     */
    @Composable
    operator fun invoke(scope: BoxScope, it: Q9.f_2) {
        content(scope)
    }
}
