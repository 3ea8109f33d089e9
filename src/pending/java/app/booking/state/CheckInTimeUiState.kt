package app.booking.state

import collection.ChipFilterState
import textinput.TextFieldState
import vector.ListVector

data class CheckInTimeUiState(
    val textFieldState: TextFieldState,
    val isTimeSelected: Boolean,
    val selectedTimeIndex: Int,
    val timeList: ChipFilterState
) {
    /**
     * selectedTimeIndex -1 lies outside any list index, so no entry is chosen in the initially
     * empty timeList.
     */
    constructor() : this(
        textFieldState = TextFieldState(),
        isTimeSelected = true,
        timeList = ListVector.EMPTY,
        selectedTimeIndex = -1
    )
}
