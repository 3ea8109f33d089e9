package app.search.filter

import androidx.compose.runtime.Composable
import app.lambdas.ComposeBoxScope

/**
 * Empty content slot for NetworkImage; draws nothing.
 */
object NetworkImagePlaceholderLambda {
    /**
     * The body is empty, so nothing is drawn in the box scope.
     */
    @Composable
    operator fun invoke(
        networkImage: ComposeBoxScope,
    ): Unit {
    }
}
