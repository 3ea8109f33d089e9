/*
 * Composes one HorizontalDivider with null, 0F and 0L and the trailing ints 0 and 7, unless the
 * low changed bits equal 2 and F() allows skipping. A single shared instance serves every use.
 */
package app.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2

class DividerContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        DividerComponents.HorizontalDivider_9IZ8Weo(null, 0F, 0L, composer, 0, 7)
    }

    companion object {
        val instance = DividerContentLambda()
    }
}
