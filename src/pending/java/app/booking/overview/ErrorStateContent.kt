package app.booking.overview

import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.x1_2
import app.ui.dispatch.DelegateFunctionRef
import app.pet.ui.ErrorState
import app.pet.ui.PageState
import ui.PageStateContent
import ui.PageStateLoading

class ErrorStateContent(
    @JvmField val viewModel: BookingOverviewViewModel,
    @JvmField val pageState: x1_2
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        // Nothing changed and the composer allows skipping, so the body is skipped.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        val state = pageState
        // Reading the state value here makes this lambda recompose when the page state changes.
        // Loading and error states draw nothing.
        when ((state.value as PageState).status) {
            is PageStateContent -> {
                bookingStepTwoEntry(state.value as PageState, DelegateFunctionRef(viewModel, 25), composer, 0)
            }

            is PageStateLoading -> {}
            is ErrorState -> {
                (state.value as PageState).status as ErrorState
            }
        }
    }
}
