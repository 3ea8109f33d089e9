/*
 * Suspends while delegating to b() on the given s5_2 sheet state.
 */
package app.reservation.ui

import X.s5_2

suspend fun refreshSuspend(sheetState: s5_2) {
    sheetState.b()
}
