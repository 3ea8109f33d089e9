/*
 * Suspending action that ignores its scope argument and awaits sheetState.b() only.
 */
package app.reservation.ui

import X.s5_2
import we.E_2

class ReloadSuspendLambda(
    @JvmField val sheetState: s5_2
) : suspend (E_2) -> Unit {

    override suspend fun invoke(scope: E_2) {
        sheetState.b()
    }
}
