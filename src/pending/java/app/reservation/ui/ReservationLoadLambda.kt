/*
 * Suspending callable that calls b() on the held state when invoked.
 */
package app.reservation.ui

class ReservationLoadLambda(
    private val state: X.s5_2,
) {
    suspend operator fun invoke() {
        state.b()
    }
}
