/*
 * Callback that forwards each invocation to the held snackbar data, cast to I6.
 */
package app.review.ui

import X.I6
import X.w6_2

class DismissCallback(
    private val variant: Int,
    private val snackbarData: w6_2
) : () -> Unit {
    override fun invoke() {
        (snackbarData as I6).b()
    }
}
