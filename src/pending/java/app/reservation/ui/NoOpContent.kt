/*
 * Supplies a callable object with a seat-content signature, so it can fill that slot.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import app.reservation.data.DpMemberAction
import app.reservation.data.Seat

// Content slot that renders nothing.
object NoOpContent {
    /**
     * Operator invoke lets NoOpContent(seat, name, onAction) be called like a function; it ignores
     * every argument.
     */
    @Composable
    operator fun invoke(
        seat: Seat,
        sharedName: String?,
        onAction: (DpMemberAction) -> Unit
    ) {}
}
