/*
 * Calls F0_2.b with the scroller and the negation of scroller.g().
 */
package app.preview

import v.L0_2
import we.E_2
import z.F0_2

suspend fun E_2.ScrollToEndSuspend(scroller: L0_2) {
    F0_2.b(scroller, 0 - scroller.g())
}
