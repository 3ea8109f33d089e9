/*
 * When invoked, hands a SnackbarDismissContinuation for the host state, coupon code and view model
 * to we.I_2.p along with the stored scope.
 */
package app.reservation.ui

import app.reservation2.MyPageViewModel

class LoadActionLambda(
    val scope: we.E_2,
    val hostState: X.L6_2,
    val couponCode: String,
    val applicableState: MyPageViewModel,
) : suspend (we.E_2) -> Unit {
    override suspend fun invoke(launchScope: we.E_2) {
        we.I_2.p(
            scope,
            null,
            null,
            SnackbarDismissContinuation(hostState, couponCode, applicableState, null),
            3,
        )
    }
}
