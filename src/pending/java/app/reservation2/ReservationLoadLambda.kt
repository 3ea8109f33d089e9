/*
 * Turns one upstream value into a flow and emits all of it before invoke returns, with index
 * choosing the source. Index 2 feeds the view model's reservationState into index 0, which shares
 * reservationEvents as a state flow and searches with each value as a String. Index 1 loads detail
 * info. Index 3 and every other index run token-guarded coupon or load calls for the booking, each
 * with a start emission first.
 */
package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.di.IndexedFlow
import app.network.session.TokenGuardedCallC
import app.network.session.TokenGuardedCallD
import app.reservation.data.ReservationType
import app.search.filter.IndexedTransformLambda
import app.search.filter.ResumableSearchLambda
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

// Shared body of several flatMapLatest steps of ReservationDetailViewModel4; index selects the step.
class ReservationLoadLambda(
    private val viewModel: ReservationDetailViewModel4,
    private val index: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (index) {
            // coroutineScope gives stateIn a child scope, so the sharing coroutine it launches is
            // bound to this call.
            0 -> coroutineScope {
                val reservationState = viewModel.reservationEvents.stateIn(
                    this,
                    ze.N0_2.b,
                    ReservationLoadState.INITIAL,
                )
                collector.emitAll(
                    IndexedFlow(reservationState, 23)
                        .transformLatest(ResumableSearchLambda(null, viewModel, value as String, 15)),
                )
                // The sharing coroutine from stateIn runs until it is cancelled, and
                // coroutineScope waits for its children. It is cancelled here so the call can
                // return.
                coroutineContext.cancelChildren()
            }
            1 -> {
                // The value must be a ReservationType here, since anything else throws
                // ClassCastException; its id is passed on as a string.
                val reservationType = value as ReservationType
                val detailInfo = viewModel.getReservationDetailInfoUseCase.load(
                    viewModel.bookingId,
                    reservationType.id.toString(),
                )
                collector.emitAll(detailInfo.transformLatest(IndexedTransformLambda(3, null, 4)))
            }
            2 -> {
                collector.emitAll(
                    IndexedFlow(viewModel.reservationState, 22)
                        .transformLatest(ReservationLoadLambda(viewModel, 0)),
                )
            }
            3 -> {
                val couponUseCase = viewModel.searchCouponUseCase
                // The use case's source must be a UserRepositoryRef; its owner's context is passed
                // along with the guarded call.
                val context = (couponUseCase.source as UserRepositoryRef).owner.context
                val coupons = ze.x_2.y(TokenGuardedCallC(couponUseCase, viewModel.bookingId, null), context)
                // onStart emits before the first mapped result, and transformLatest cancels a
                // mapping still running when a newer result arrives.
                collector.emitAll(
                    coupons
                        .transformLatest(CouponStateMapper())
                        .onStart(CouponLoadStartLambda()),
                )
            }
            else -> {
                // Reached for 4 and for any index outside 0 to 3, negative ones included.
                val loadUseCase = viewModel.loadUseCase
                val context = (loadUseCase.source as UserRepositoryRef).owner.context
                val results = ze.x_2.y(TokenGuardedCallD(loadUseCase, viewModel.bookingId, null), context)
                collector.emitAll(
                    results
                        .transformLatest(LoadResultMapper())
                        .onStart(LoadStartLambda()),
                )
            }
        }
    }
}
