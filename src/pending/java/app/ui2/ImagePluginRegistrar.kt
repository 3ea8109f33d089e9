/*
 * A single shared object that appends a fresh R9.n_2 to view.a each time it runs without being
 * skipped.
 */
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

internal object ImagePluginRegistrar : Function3<N9.c_2, Composer, Int, Unit> {
    override fun invoke(view: N9.c_2, composer: Composer, changed: Int) {
        var dirty = changed
        // Skipping needs view unchanged (2) plus caller bit 0x10: changed=0x10 gives dirty
        // 0x12=18.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(view)) 4 else 2)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        view.a.add(R9.n_2())
    }
}
