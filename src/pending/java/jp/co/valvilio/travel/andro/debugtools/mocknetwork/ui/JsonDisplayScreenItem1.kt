/*
 * Draws one lazy-list row that holds the status code selector, with 16 dp of padding below it. The
 * selector shows statusCode and passes each pick to onStatusCodeChanged.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

internal class JsonDisplayScreenItem1(
    private val statusCode: Int,
    private val onStatusCodeChanged: (Int) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Inputs unchanged: keep the previous composition
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The LazyItemScope receiver is not used; the bottom padding is the only modifier applied.
        StatusCodeSelector(
            statusCode,
            onStatusCodeChanged,
            Modifier.padding(bottom = 16.dp),
            composer,
            384,
            0
        )
    }
}
