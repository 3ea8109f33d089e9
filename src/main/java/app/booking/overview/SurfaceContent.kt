package app.booking.overview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.pet.ui.BookingStepTwoState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

class SurfaceContent(
    @JvmField val viewModel: BookingOverviewViewModel,
    @JvmField val pageState: State<BookingStepTwoState>
) : Function3<PaddingValues, Composer, Int, Unit> {

    // The padding is unused. The surface's content is the page (ErrorStateContent) over the view model and page
    // state; other surface arguments keep their defaults.
    private val content: @Composable (PaddingValues) -> Unit = {
        TravelSurface {
            ErrorStateContent(viewModel, pageState).invoke(currentComposer, 0)
        }
    }

    // A composable lambda is compiled to a ComposableLambda, called in its (padding, composer, changed) form.
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(padding, composer, changed)
    }
}
