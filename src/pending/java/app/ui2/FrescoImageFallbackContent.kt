/*
 * Adapts a plain BoxScope content lambda to one that takes an extra argument; the argument is
 * ignored and the content runs in the received scope.
 */
package app.ui2

import P9.e_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class FrescoImageFallbackContent(
    private val content: @Composable BoxScope.() -> Unit,
) : @Composable BoxScope.(e_2) -> Unit {
    @Composable
    override fun invoke(
        p1: BoxScope,
        p2: e_2,
    ) {
        p1.content()
    }
}
