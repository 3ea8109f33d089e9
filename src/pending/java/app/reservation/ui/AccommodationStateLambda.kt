package app.reservation.ui

import F.S_2
import kotlin.NoWhenBranchMatchedException

class AccommodationStateLambda(
    private val state: AccommodationType,
    private val controller: S_2,
) {
    /**
     * Any ordinal outside 0 to 3 throws, and every move passes 0 as the second argument.
     */
    suspend fun invoke() {
        // The first entry keeps the current position; the others move to the item of the same index.
        when (state.ordinal) {
            0 -> Unit

            1 ->
                controller.f(1, 0)

            2 ->
                controller.f(2, 0)

            3 ->
                controller.f(3, 0)

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
