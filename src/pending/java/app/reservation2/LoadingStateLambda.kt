package app.reservation2

import app.reservation.ui.CouponLoadedState
import kotlinx.coroutines.flow.FlowCollector

/** Emits the loading state before the coupon result arrives. */
class LoadingStateLambda : suspend (FlowCollector<CouponLoadedState>) -> Unit {
    override suspend fun invoke(c: FlowCollector<CouponLoadedState>) {
        // Runs through onStart, so Loading reaches the collector before any coupon result.
        c.emit(CouponLoadedState.Loading)
    }
}
