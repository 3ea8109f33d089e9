/*
 * Emits Unit through the owning PdfPreviewViewModel's events flow on each call.
 */
package app.reservation2

import we.E_2

class EmitUnitSignal(private val owner: PdfPreviewViewModel) {
    suspend operator fun invoke(scope: E_2) {
        owner.events.emit(Unit)
    }
}
