/*
 * Wraps caller content in a box that fills the available space, sits above its siblings and
 * centers the content.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/**
 * Lambda that wraps content in a full-size, raised box that centers it.
 */
internal class PaddedContentLambda(
    private val modifier: Modifier,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // zIndex only orders this box among siblings in the same parent. The caller's modifier is
        // chained after the size and layer settings.
        Box(
            modifier = Modifier.fillMaxSize()
                .zIndex(10f)
                .then(modifier),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            content()
        }
    }
}
