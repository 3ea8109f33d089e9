package app.booking.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.booking.state.CheckInTimeUiState
import app.checkin.timeselect.CheckInTimeSection

@OptIn(ExperimentalMaterial3Api::class)
class CheckInTimeItem(
    @JvmField val uiState: CheckInTimeUiState,
    @JvmField val modifier: Modifier
) : Function3<LazyItemScope, Composer, Int, Unit> {

    private val content: @Composable LazyItemScope.() -> Unit = {
        // Each state is remembered once for this item without keys, so it survives recomposition.
        // -1 means no time has been chosen yet.
        val index = remember { mutableStateOf(-1) }
        // The selected flag starts as true.
        val isTimeSelected = remember { mutableStateOf(true) }
        val textFieldState = rememberTextFieldState()
        val checkInTime = uiState.timeList
        // The values are read here, so changing either state recomposes this item.
        val selectedIndex = index.value
        val timeSelected = isTimeSelected.value
        // The callback is created once. It holds the state objects rather than their values, so it
        // needs no keys. Choosing a time also sets the selected flag (SelectionCallback kind 0).
        val onTimeSelected = remember { { i: Int -> index.value = i; isTimeSelected.value = true } }
        CheckInTimeSection(selectedIndex, timeSelected, checkInTime, onTimeSelected, modifier, textFieldState)
    }

    // A composable lambda is compiled to a ComposableLambda, called in its (scope, composer, changed) form.
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(itemScope, composer, changed)
    }
}
