/*
 * When icon is set, shows StaticLoadingView with a painter built from it; a null icon shows
 * nothing. Whether to skip depends only on the caller's changed bits and composer.skipping.
 */
package app.ui2

import androidx.compose.runtime.Composer
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter
import kotlin.jvm.functions.Function4

class LoadingPlaceholderFallback(val icon: IconResource?) : Function4<D.z_2, M9.c_2,
    Composer,
    Int, Unit> {
    override fun invoke(
        boxScope: D.z_2,
        coilState: M9.c_2,
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x281) == 128 && composer.skipping) {
            // changed=0x180 still skips, because bit 0x100 lies outside the 0x281 mask.
            composer.skipToGroupEnd()
            return
        }
        icon ?: return
        ImageComposables.StaticLoadingView(icon.toPainter(composer, IconResource.`$stable`), null, composer, 8, 2)
    }
}
