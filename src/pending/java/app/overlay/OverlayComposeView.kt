/*
 * Compose host view that renders the supplied content. After the base class handles a descendant
 * invalidation, it forwards the event to the optional onInvalidated dispatcher.
 */
package app.overlay

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import app.ui.dispatch.LambdaDispatcher
import ui.ComposableHostView

internal class OverlayComposeView(
    context: Context,
    private val content: @Composable () -> Unit,
) : ComposableHostView(context) {
    internal var onInvalidated: LambdaDispatcher? = null

    @Composable
    override fun Content() = content()

    override fun onDescendantInvalidated(child: View, target: View) {
        super.onDescendantInvalidated(child, target)
        onInvalidated?.invoke()
    }
}
