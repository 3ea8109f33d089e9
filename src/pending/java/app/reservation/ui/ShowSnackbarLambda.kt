/*
 * Suspending action that checks visibleState and, only when it holds true, hands a
 * ResetAndRefreshTask built from uiState, bookingId, navigator and onCompleted to I_2.p with
 * coroutineScope. Otherwise it does nothing, and the scope argument is never used.
 */
package app.reservation.ui

import X.L6_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.x1_2
import app.reservation2.MyPageViewModel
import we.E_2
import we.I_2

class ShowSnackbarLambda(
    @JvmField val coroutineScope: E_2,
    @JvmField val visibleState: x1_2,
    @JvmField val uiState: L6_2,
    @JvmField val bookingId: String,
    @JvmField val navigator: MyPageViewModel,
    @JvmField val onCompleted: l0_2
) : suspend (E_2) -> Unit {

    override suspend fun invoke(scope: E_2) {
        // The value is cast to Boolean, so visibleState must hold a Boolean or the cast throws.
        if (visibleState.getValue() as Boolean) {
            I_2.p(
                coroutineScope,
                null,
                null,
                ResetAndRefreshTask(
                    uiState,
                    bookingId,
                    navigator,
                    onCompleted,
                    null
                ),
                3
            )
        }
    }
}
