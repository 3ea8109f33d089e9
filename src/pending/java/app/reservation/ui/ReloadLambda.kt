/*
 * Suspending wrapper that calls b on the passed s5_2 object.
 */
package app.reservation.ui

import X.s5_2

suspend fun reloadLambda(
    refreshRepository: s5_2
) {
    refreshRepository.b()
}
