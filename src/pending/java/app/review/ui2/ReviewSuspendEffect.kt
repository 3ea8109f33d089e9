/*
 * Calls b once on the given scope and returns after that call completes.
 */
package app.review.ui2

import X.s5_2

private suspend fun ReviewSuspendEffect(
    scope: s5_2,
) {
    scope.b()
}
