package app.booking.overview

import androidx.compose.runtime.i1_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import app.booking.state.CheckInTimeUiState
import timeselect.CheckInTimeSection

class CheckInTimeItem(
    @JvmField val viewModel: CheckInTimeUiState,
    @JvmField val modifier: m0.s_2
) : Function3<androidx.compose.foundation.lazy.a_2, o_2, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.a_2, composer: o_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as t_2
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        val composerImpl = composer as t_2
        // Each state is remembered once for this item without keys, so it survives recomposition.
        composerImpl.c0(-1995797365)
        var indexState = composerImpl.P()
        val empty = androidx.compose.runtime.n_2.a
        if (indexState == empty) {
            // -1 means no time has been chosen yet.
            indexState = i1_2.e(-1)
            composerImpl.n0(indexState)
        }
        val index = indexState as l0_2
        composerImpl.s(false)
        composerImpl.c0(-1995795507)
        var timeSelectedState = composerImpl.P()
        if (timeSelectedState == empty) {
            // The selected flag starts as true.
            timeSelectedState = i1_2.e(true)
            composerImpl.n0(timeSelectedState)
        }
        val isTimeSelected = timeSelectedState as l0_2
        composerImpl.s(false)
        val textFieldState = N.n_2.rememberTextFieldState_Le_punE(null, 0L, composerImpl, 0, 3)
        val checkInTime = viewModel.checkInTime
        // The values are read here, so changing either state recomposes this item.
        val selectedIndex = (index.value as Number).toInt()
        val timeSelected = isTimeSelected.value as Boolean
        composerImpl.c0(-1995786410)
        var onSelect = composerImpl.P()
        // The callback is created once. It holds the state objects rather than their values, so it
        // needs no keys.
        if (onSelect == empty) {
            onSelect = SelectionCallback(index, isTimeSelected, 0)
            composerImpl.n0(onSelect)
        }
        val onTimeSelected = onSelect as Function1<*, *>
        composerImpl.s(false)
        CheckInTimeSection(
            selectedIndex, timeSelected, checkInTime, onTimeSelected, modifier, textFieldState, null,
            composerImpl, 3072, 64
        )
    }
}
