/*
 * Runs one of five request kinds against MyPageViewModel, chosen by the caseIndex fixed at
 * construction, and forwards the resulting flow into the collector passed in. Cases 0 to 3 each
 * build a flow from a use case call and pass its results through a lambda. They then wrap that
 * flow with their own emitter. The last two branches forward a coupon flag flow that the view
 * model already holds.
 */
package app.reservation2

import app.reservation.data.ReservationListRequestData
import app.reservation.domain.IssueReceiptLambda
import app.reservation.domain.ReceiptReceiverHistoryLambda
import app.reservation.domain.ReservationListLambda
import app.reservation.ui.CouponLoadedState
import app.search.filter.MappedFlow
import app.search.filter.ResultEmitter

// Each case turns one kind of request into a flow and emits it all into the collector
internal class ReservationSuspendLambda(
    private val caseIndex: Int,
    private val viewModel: MyPageViewModel
) : suspend (ze.m_2, Any?) -> Unit {
    override suspend fun invoke(collector: ze.m_2, value: Any?) {
        // Any caseIndex outside 0 to 4, such as 5 or -1, falls into the mobile coupon branch at
        // the end.
        when (caseIndex) {
            0 -> {
                // Each branch casts value to its own request type, so a value of another type, or
                // null, makes the cast throw.
                val request = value as ReceiptReceiverHistoryParams
                val receiptReceiverHistoryUseCase = viewModel.receiptReceiverHistoryUseCase
                // The base flow is built from the history call for request.bookingId together with
                // the user info flow of the use case's own repository.
                val baseFlow = ze.x_2.y(
                    ReceiptReceiverHistoryLambda(receiptReceiverHistoryUseCase, request.bookingId, null),
                    (receiptReceiverHistoryUseCase.getUserInfoUseCase.repository.userInfoFlow)
                )
                
                // Results go through ResultEmitter with 5 as its last argument before
                // ReservationDetailEmitter wraps them.
                val emitWhenIdleFlow = ze.C_2(
                    ReservationDetailEmitter(),
                    ze.x_2.E(
                        baseFlow,
                        ResultEmitter(3, null, 5)
                    )
                )
                
                ze.x_2.n(collector, emitWhenIdleFlow)
            }
            1 -> {
                // Issuing sends bookingId, receiverName and addressOption. Its user info flow
                // comes from the use case's secondary repository.
                val params = value as IssueReceiptParams
                val issueReceiptUseCase = viewModel.issueReceiptUseCase
                val baseFlow = ze.x_2.y(
                    IssueReceiptLambda(issueReceiptUseCase, params.bookingId, params.receiverName, params.addressOption, null),
                    (issueReceiptUseCase.secondary.repository.userInfoFlow)
                )
                
                // Unlike case 0, results go through MappedFlow with 15 and are wrapped by
                // RefreshSignalEmitter.
                val fetchResultFlow = MappedFlow(baseFlow, 15)
                
                val emitWhenIdleFlow = ze.C_2(
                    RefreshSignalEmitter(),
                    fetchResultFlow
                )
                
                ze.x_2.n(collector, emitWhenIdleFlow)
            }
            2 -> {
                val params = value as ReservationDetailParams
                // The type code is sent as text, so a code of 2 becomes "2".
                val detailFlow = viewModel.getReservationDetailInfoUseCase.execute(
                    params.reservationId,
                    params.reservationType.code.toString()
                )
                
                // Here ResultEmitter takes 6 as its last argument, and StartEmitLambda wraps the
                // outcome.
                val baseFlow = ResultEmitter(
                    3,
                    null,
                    6
                ).let { emitter ->
                    ze.x_2.E(detailFlow, emitter)
                }
                
                val clearStateFlow = ze.C_2(
                    StartEmitLambda(),
                    baseFlow
                )
                
                ze.x_2.n(collector, clearStateFlow)
            }
            3 -> {
                val request = value as ReservationListRequestData
                val getReservationListUseCase = viewModel.getReservationListUseCase
                // The list request is passed on as is, and CouponLoadCollector and EmitWhenIdle
                // are both bound to the view model.
                val baseFlow = ze.x_2.y(
                    ReservationListLambda(getReservationListUseCase, request, null),
                    (getReservationListUseCase.getUserInfoUseCase.repository.userInfoFlow)
                )
                
                val resultFlow = ze.x_2.E(
                    baseFlow,
                    CouponLoadCollector(viewModel, null)
                )
                
                val emitWhenIdleFlow = ze.C_2(
                    EmitWhenIdle(viewModel, null),
                    resultFlow
                )
                
                ze.x_2.n(collector, emitWhenIdleFlow)
            }
            4 -> {
                // Here the forwarded flow is the view model's isCouponApplied, not one built for
                // this request.
                val value = value as CouponLoadedState
                ze.x_2.n(collector, viewModel.isCouponApplied)
            }
            else -> { 
                // This is the mobile coupon counterpart of case 4, forwarding
                // isMobileCouponApplied.
                val value = value as CouponLoadedState
                ze.x_2.n(collector, viewModel.isMobileCouponApplied)
            }
        }
    }
}
