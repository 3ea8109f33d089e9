/*
 * Turns each upstream value into a stream of state values for ReservationDetailViewModel, with the
 * branch picked by the mode fixed at construction. The detail branch ignores its input and fetches
 * by the view model's reservation id. The other branch reads ReservationCancelParams from the
 * input and runs the cancel use case on the context from that use case's ExecutionConfig. Each
 * branch emits everything from a ComposedFlow of a prefix action and the fetch flow into the given
 * collector.
 */
package app.reservation2

import config.ExecutionConfig
import domain.ReservationType
import flow.ComposedFlow
import flow.FlowUtils
import flow.ValueCollector
import app.network.session.TokenGuardedProductFetch
import results.ResultMappingFlow
import app.futures.FlowWrapper

// Mode 0 loads the reservation detail, any other mode sends the cancel request.
class LoadStateCollector(
    private val viewModel: ReservationDetailViewModel,
    private val mode: Int
) : suspend (ValueCollector<Any?>, Any?) -> Unit {

    override suspend operator fun invoke(
        flow: ValueCollector<Any?>,
        input: Any?
    ) {

        when (mode) {

            0 -> {
                val useCase = viewModel.getReservationDetailInfoUseCase

                val reservationTypes = ReservationType.Companion

                val detailFlow = useCase.fetch(
                    viewModel.reservationId,
                    1.toString()
                )

                FlowUtils.emitAll(
                    flow,
                    ComposedFlow(
                        DetailPrefixAction(2, null),
                        FlowWrapper(detailFlow, viewModel, 15)
                    )
                )
            }

            else -> {
                // A null input, or one of any other type, makes this cast throw.
                val bookingTarget = input as ReservationCancelParams

                val cancelReason = bookingTarget.cancelReason

                val useCase = viewModel.reservationCancelUseCase

                val context = viewModel.context

                val packageInfo = context.packageManager
                    .getPackageInfo(
                        context.packageName,
                        0
                    )

                // The package name and versionName are joined with no separator. For example,
                // package "a.b" with version "2.0" gives "a.b2.0", and a null versionName appends
                // "null".
                val appVersion = context.packageName + packageInfo?.versionName

                // The token-guarded cancel call runs on the coroutine context from the use case's
                // ExecutionConfig provider.
                val source = FlowUtils.flowWithContext(
                    TokenGuardedProductFetch(
                        useCase,
                        viewModel.reservationId,
                        cancelReason,
                        bookingTarget.bookingTarget,
                        appVersion,
                        null
                    ),
                    (useCase.config as ExecutionConfig).provider.context
                )

                FlowUtils.emitAll(
                    flow,
                    ComposedFlow(
                        CancelPrefixAction(2, null),
                        ResultMappingFlow(source, 11)
                    )
                )
            }
        }
    }
}
