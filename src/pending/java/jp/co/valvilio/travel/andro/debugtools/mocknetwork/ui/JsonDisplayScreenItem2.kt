/*
 * Draws one lazy-list row that holds a collapsible card for the request body. The row keeps its
 * previous UI when the caller's change flags show its input is unchanged.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

internal class JsonDisplayScreenItem2(
    private val requestBody: String
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Inputs unchanged: keep the previous composition
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The card gets the full requestBody string, with 16 dp of padding below it to space it
        // from the next row.
        CollapsibleRequestBodyCard(
            requestBody,
            Modifier.padding(bottom = 16.dp),
            composer,
            48,
            0
        )
    }
}
