/*
 * When run in a DisposableEffect scope, this registers a new ViewDrawPoster on the view's tree
 * observer and returns a DisposableHandle built from the view and that listener.
 */
package app.provider

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import app.lambdas.DisposableHandle

class DrawListenerDisposable(
    private val view: View,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableHandle {
    override fun invoke(scope: DisposableEffectScope): DisposableHandle {
        // Only kind 0 takes the first branch; any other value, such as 1 or -5, takes the second.
        return when (kind) {
            0 -> {
                val listener = ViewDrawPoster(view, 0)
                view.viewTreeObserver.addOnDrawListener(listener)
                DisposableHandle(view, listener, 12)
            }
            else -> {
                val listener = ViewDrawPoster(view, 1)
                view.viewTreeObserver.addOnDrawListener(listener)
                DisposableHandle(view, listener, 13)
            }
        }
    }
}
