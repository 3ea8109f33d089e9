/*
 * Wraps a modifier as a BoxScope content lambda that shows FailureImage with it and ignores the
 * received scope.
 */
package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FailureImageContent(
    private val modifier: Modifier,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(p1: BoxScope) {
        FailureImage(modifier)
    }

}
