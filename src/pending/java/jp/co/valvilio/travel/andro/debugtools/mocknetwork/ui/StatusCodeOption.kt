/*
 * Draws the text for one status code menu entry. The label comes from getStatusCodeDescription, so
 * every menu entry uses the same formatting.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.util.getStatusCodeDescription

internal class StatusCodeOption(
    private val code: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged: keep the previous composition
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The description is looked up again on every recomposition of this entry; nothing is
        // cached for it here.
        Text(
            text = getStatusCodeDescription(code),
            composer = composer,
            changed = 0
        )
    }
}
