package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Glide image content that passes the loaded painter on to [content].
 */
class GlideImageContentWithPainter(
    val content: @Composable BoxScope.(
        painter: Painter,
    ) -> Unit
) {
    /**
     * The Q9.i_2 argument is unused; only the scope and painter reach content.
     */
    @Composable
    operator fun invoke(
        scope: BoxScope,
        it: Q9.i_2,
        painter: Painter,
    ) {
        content(scope, painter)
    }
}
