/*
 * Suspending callback that opens the held sheet by calling show on its sheet state.
 */
package app.reservation.ui

import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope

class BusTrip(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
