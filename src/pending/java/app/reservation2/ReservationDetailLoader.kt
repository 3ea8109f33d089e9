/*
 * Loads coupon list info for one reservation into the view model's couponApplyResult. It resets
 * that state with null and CouponRequest, runs the token-guarded use case call on the use case's
 * configured context, transforms each result and writes it back through StateUpdateCollector.
 */
package app.reservation2

import config.ExecutionConfig
import app.reservation.ui.CouponRequest
import flow.FlowUtils
import app.network.session.TokenGuardedCallE

class ReservationDetailLoader(
    private val viewModel: MyPageViewModel,
    private val reservationId: String
) {

    suspend fun load() {

        // 初期化
        val couponApplyResult = viewModel.couponApplyResult
        couponApplyResult.updateState(null, CouponRequest)

        val useCase = viewModel.getCouponListInfoUseCase

        val source = FlowUtils.flowWithContext(
            TokenGuardedCallE(useCase, reservationId, null),
            (useCase.config as ExecutionConfig).provider.context
        )

        FlowUtils.transformFlow(source, ResultTransform(3, null))
            .collect(StateUpdateCollector(couponApplyResult, 2))
    }
}
