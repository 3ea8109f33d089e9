/*
 * Fills a four-argument content slot with a body that ignores all of its arguments.
 */
package app.provider

import androidx.compose.runtime.Composer

object NoOpContent : Function4<t.n_2, Any?, Composer, Int, Unit> {
    // Renders nothing.
    override fun invoke(scope: t.n_2, value: Any?, composer: Composer, changed: Int) {
    }
}
