/*
 * Turns an API result into UI states on a flow collector: a success holding a CouponLoadState is
 * emitted as CouponLoadedState according to its status ordinal, and a failure as ErrorState
 * carrying its TravelError.
 */
package app.reservation2

import app.reservation.ui.ComposeMarker
import kotlinx.coroutines.flow.FlowCollector
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.ErrorState
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState

object CouponLoadStateMapper {
    suspend fun map(flowCollector: FlowCollector<ComposeMarker>, result: ApiResult<*, *>) {
        if (result is Success<*>) {
            val couponState = result.value as CouponLoadState
            // Ordinal 0 fills errorMsg before emitting, ordinal 1 emits the state unchanged, and
            // any other ordinal emits nothing.
            when (couponState.status.ordinal) {
                0 -> {
                    // The messages are joined with newlines. Because also runs even on a null
                    // chain, errorMsg becomes null when errors or displayMessage is null.
                    couponState.errors?.displayMessage?.joinToString(
                        "\n"
                    ).also { couponState.errorMsg = it }

                    flowCollector.emit(CouponLoadedState(couponState))
                }
                1 -> {
                    flowCollector.emit(CouponLoadedState(couponState))
                }
            }
        } else if (result is Failure<*>) {
            flowCollector.emit(ErrorState(result.error as TravelError))
        }
    }
}
