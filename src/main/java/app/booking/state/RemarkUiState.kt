/*
 * Groups two editable text holders, one for facility notes and one for pet notes, with error,
 * checkbox and visibility flags and the remark content.
 */
package app.booking.state

import app.booking.model.Remarks
import androidx.compose.foundation.text.input.TextFieldState

data class RemarkUiState(
    val facilityTextFieldState: TextFieldState,
    val petTextFieldState: TextFieldState,
    val noteError: Boolean,
    val isPetCheck: Boolean,
    val showRemarkSection: Boolean,
    val content: Remarks
) {
    /**
     * Each call makes two new TextFieldState holders, so separate defaults never share edited
     * text; every flag starts false and content starts as Remarks.EMPTY.
     */
    constructor() : this(
        facilityTextFieldState = TextFieldState(),
        petTextFieldState = TextFieldState(),
        noteError = false,
        isPetCheck = false,
        showRemarkSection = false,
        content = Remarks.EMPTY
    )
}
