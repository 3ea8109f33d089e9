/*
 * Lets a four-argument painter lambda serve a five-argument slot, passing scope and painter on but
 * dropping event.
 */
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5

internal class FrescoImageAdapter(
    val delegate:
    Function4<D.z_2, y0.c_2, Composer, Int, Unit>,
) : Function5<D.z_2, P9.h_2, y0.c_2, Composer, Int, Unit> {
    override fun invoke(
        scope: D.z_2,
        event: P9.h_2,
        painter: y0.c_2,
        composer: Composer,
        changed: Int
    ) {
        // The event and painter bits of changed are discarded, and 0x40 is set in their place.
        delegate.invoke(scope, painter, composer,
            (changed and 0xE) or 0x40)
    }
}
