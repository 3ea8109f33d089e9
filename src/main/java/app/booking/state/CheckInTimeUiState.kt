/*
 * Pairs the text field holder for a check-in time input with a selection flag, a selected position
 * and the list of time choices.
 */
package app.booking.state

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.text.input.TextFieldState
import kotlinx.collections.immutable.persistentListOf

data class CheckInTimeUiState(
    val textFieldState: TextFieldState,
    val isTimeSelected: Boolean,
    val selectedTimeIndex: Int,
    val timeList: ImmutableList<String>
) {
    /**
     * The default has an empty time list and an index of -1, which matches no position in any
     * list.
     */
    constructor() : this(
        textFieldState = TextFieldState(),
        isTimeSelected = true,
        timeList = persistentListOf(),
        selectedTimeIndex = -1
    )
}
