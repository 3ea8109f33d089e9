/*
 * Runs a coupon tap as a click handler. It starts coupon acquisition in the view model's scope and
 * sets the caller's Compose states to mark the coupon as taken and close the dialog. It then sends
 * a cancel result back to the previous screen and shows a got-coupon snackbar.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sheet.SnackbarHostState
import navigation.ResultNavigator
import app.reservation.data.ReservationType
import app.rpc.args.ReservationCancelResultArgs
import app.reservation2.ReservationDetailViewModel4

/**
 * Implements () -> Unit so an instance can be passed wherever a plain click lambda is expected;
 * the calling composable owns the MutableState fields and recomposes when they change.
 */
class ReservationCouponAction(
    val viewModel: ReservationDetailViewModel4,
    val resultNavigator: ResultNavigator,
    val reservationId: String,
    val scope: CoroutineScope,
    val couponStatusFlag: MutableState<Boolean>,
    val isShowCouponDialog: MutableState<Boolean>,
    val isDisplaySuccess: MutableState<Boolean>,
    val hostState: SnackbarHostState,
    val context: Context,
    val variant: Int,
) : () -> Unit {

    override fun invoke() {
        // Variant 0 is the hometown coupon and any other value is the mobile coupon; both branches
        // run the same steps in the same order.
        when (variant) {
            0 -> {
                // 故乡优惠券点击
                viewModel.viewModelScope.launch {
                    // acquireCoupon is only launched here, so the state updates below run without
                    // waiting for it to finish.
                    viewModel.acquireCoupon()
                }
                couponStatusFlag.value = true
                isShowCouponDialog.value = false
                isDisplaySuccess.value = true
                resultNavigator.navigateBack(
                    ReservationCancelResultArgs(
                        reservationId = reservationId,
                        reservationType = ReservationType.ACTIVITY
                    )
                )
                // The snackbar runs in a coroutine on the caller's scope, so the handler returns
                // without waiting for it.
                scope.launch {
                    hostState.showSnackbar(
                        message = context.getString(
                            R.string.design_common_got_coupon
                        )
                    )
                }
            }
            
            else -> {
                // 移动优惠券点击
                viewModel.viewModelScope.launch {
                    viewModel.acquireCoupon()
                }
                couponStatusFlag.value = true
                isShowCouponDialog.value = false
                isDisplaySuccess.value = true
                resultNavigator.navigateBack(
                    ReservationCancelResultArgs(
                        reservationId = reservationId,
                        reservationType = ReservationType.ACTIVITY
                    )
                )
                scope.launch {
                    hostState.showSnackbar(
                        message = context.getString(
                            R.string.design_common_got_coupon
                        )
                    )
                }
            }
        }
    }
}
