/*
 * Calls b on the given sheet state from a suspending function.
 */
package app.provider

import X.s5_2

suspend fun expandSheet(sheetState: s5_2) {
    sheetState.b()
}
