/*
 * Hides the given bottom sheet when run, suspending until hide returns.
 */
package app.provider

import sheet.BottomSheetHandle

class SingleRefresh {
    val step: BottomSheetHandle

    constructor(step: BottomSheetHandle) {
        this.step = step
    }

    suspend fun run() {
        step.hide()
    }
}
