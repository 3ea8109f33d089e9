/*
 * Loads a booking's mobile coupon and pushes each state onto the view model's receiptIssueState:
 * first CouponRequest, then a CouponLoadedState or an ErrorState. The call is wrapped in
 * TokenGuardedCallF together with the user session events. Its results are mapped to these states
 * before they are forwarded. load suspends until that flow completes.
 */
package app.reservation2

import app.network.session.TokenGuardedCallF
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import app.result.ApiResults
import app.auth.session2.UserRepositoryRef
import ze.x_2

class ReservationDetailLoader2(
    private val viewModel: MyPageViewModel,
    private val bookingId: String,
) {
    suspend fun load() {
        // Sending the loading state before the call lets the screen show progress first.
        viewModel.receiptIssueState.emit(CouponRequest)

        val useCase = viewModel.getMobileCouponListInfoUseCase
        val session = (useCase.userRepository as UserRepositoryRef).repository.events
        val call = TokenGuardedCallF(useCase, bookingId, null)
        val result = x_2.y(call, session)

        val states = x_2.E(result) { collector, value ->
            when (value) {
                is ApiResults.Success -> {
                    val coupon = value.data as CouponResponse
                    // Branches on the status constant's position, so reordering the enum changes
                    // the branch, and any position past 1 throws.
                    when (coupon.status.ordinal) {
                        // The first status carries server messages that become the error text
                        0 -> {
                            // Server messages "A" and "B" become "A\nB"; with no errors the text
                            // stays null.
                            coupon.errorMsg = coupon.errors?.displayMessage
                                ?.joinToString("\n")
                            collector.emit(CouponLoadedState(coupon))
                        }
                        1 -> collector.emit(CouponLoadedState(coupon))
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                is ApiResults.Failure -> collector.emit(ErrorState(value.data as TravelError))
            }
        }

        // Forwards the mapped states in the order they arrive.
        states.collect { viewModel.receiptIssueState.emit(it) }
    }
}
