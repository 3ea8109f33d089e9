/*
 * Draws one lazy-list row that holds the card with the formatted JSON. Its edit action is passed
 * straight through to the card.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class JsonDisplayScreenItem3(
    private val formattedJson: String,
    private val onEditClick: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Inputs unchanged: keep the previous composition
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // There is no padding modifier here, unlike the two rows that place the selector and the
        // request body.
        JsonDisplayCard(
            formattedJson,
            onEditClick,
            composer,
            0
        )
    }
}
