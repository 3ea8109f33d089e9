/*
 * Runs as the error content for an image: unless the composer may skip, it hands a message with
 * url and errorState.b to qf.c_2.a.l, then draws errorContent in the same boxScope. The flags for
 * boxScope and errorState come from the caller, or from composer.changed when the caller left that
 * group at zero.
 */
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

class CoilErrorHandler(
    val url: String,
    val errorContent:
    Function3<D.z_2, Composer, Int, Unit>,
) : Function4<D.z_2, M9.b_2,
    Composer,
    Int, Unit> {
    override fun invoke(
        boxScope: D.z_2,
        errorState: M9.b_2,
        composer: Composer,
        changed: Int
    ) {
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(boxScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Skipping needs both inputs unchanged plus caller bit 0x80: changed=0x80 gives dirty 0x82
        // | 0x10 = 0x92 = 146.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(errorState)) 32 else 16)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        qf.c_2.a.l(
            "Image failed (url: $url) to load with ${errorState.b}"
        )
        errorContent.invoke(boxScope, composer, dirty and 0xE)
    }
}
