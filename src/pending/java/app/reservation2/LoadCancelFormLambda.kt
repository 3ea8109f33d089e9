/*
 * Applies a coupon to a booking and pipes the outcome into the view model's couponApplyState. The
 * apply use case runs through FlowUtils.runGuarded with the user repository's events, and its
 * results are mapped by CouponLoadStateMapper. CombinedFlow then joins them with the idle emitter
 * before collecting into HomeScreens.
 */
package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.flowext.CombinedFlow
import app.flowext.FlowUtils
import app.network.session.TokenGuardedCall
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.coroutines.CoroutineScope

class LoadCancelFormLambda(
    val viewModel: MyPageViewModel,
    val bookingId: String,
    val couponInstanceId: String,
    val amount: Money
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // 获取 MutableStateFlow
        val flow = viewModel.couponApplyState
        // Only the whole part is sent, because toLong drops any fraction; e.g. 1500.75 becomes
        // "1500".
        val couponAmout = amount.amount.toLong().toString()
        val useCase = viewModel.applyCouponUseCase
        val events = (useCase.userRepositoryRef as UserRepositoryRef).repository.events
        val result = FlowUtils.runGuarded(
            TokenGuardedCall(useCase, bookingId, couponInstanceId, couponAmout, null),
            events
        )
        val mapped = FlowUtils.transform(result, CouponLoadStateMapper::map)
        val couponLoadState = CombinedFlow(IdleStateEmitter::emit, mapped)
        couponLoadState.collect(HomeScreens(flow, 0))
    }

}
