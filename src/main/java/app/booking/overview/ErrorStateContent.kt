/*
 * Renders the step-two page only once its page state is loaded, passing the state and the view
 * model's onAction as the event handler. While loading, or on error, it draws nothing.
 */
package app.booking.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.pet.ui.BookingStepTwoState
import app.pet.ui.Error
import app.pet.ui.PageStateLoaded
import app.pet.ui.PageStateLoading

class ErrorStateContent(
    @JvmField val viewModel: BookingOverviewViewModel,
    @JvmField val pageState: State<BookingStepTwoState>
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        val state = pageState
        when (state.value.pageState) {
            is PageStateLoaded -> {
                // Reading state.value inside composition makes this content recompose whenever the
                // page state changes.
                bookingStepTwoEntry(state.value, viewModel::onAction)
            }

            is PageStateLoading -> {}
            is Error -> {}
        }
    }

    // A composable lambda is compiled to a (composer, changed) function, so it is called in that form.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
