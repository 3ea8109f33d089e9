package app.booking.overview

import D.L0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.x1_2
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt

class SurfaceContent(
    @JvmField val viewModel: BookingOverviewViewModel,
    @JvmField val pageState: x1_2
) : Function3<L0_2, o_2, Int, Unit> {
    override fun invoke(padding: L0_2, composer: o_2, changed: Int) {
        // The padding is unused; the body is skipped when the other bits show no change and
        // skipping is allowed.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        // The content lambda is remembered under a fixed key, holding the view model and page
        // state; other surface arguments keep their defaults.
        SurfaceKt.TravelSurface_qi6gXK8(
            null, 0L, 0L, null, null,
            i0.s_2.rememberComposableLambda(111160817, true, ErrorStateContent(viewModel, pageState), composer, 54),
            composer, 196608, 31
        )
    }
}
