/*
 * Fills a ColumnScope slot by rendering BottomSheetBody with the stored dismiss callback, title
 * lambda and content text.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class ModalSheetContent(
    private val onDismiss: (Any?) -> Unit,
    private val title: Function2<Composer, Int, Unit>,
    private val content: String
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Neither the scope nor the incoming changed flags are used. 0 is passed as the changed
        // value.
        BottomSheetBody(onDismiss, title, content, composer, 0)
    }
}
