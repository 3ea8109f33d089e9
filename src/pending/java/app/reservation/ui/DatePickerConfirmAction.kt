/*
 * Confirms a date-picker choice. It first stores index in selectedIndex, then reports date and
 * selectDateLabel through onResult, and lastly calls onDismiss with false.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableIntState

class DatePickerConfirmAction(
    private val index: Int,
    private val onResult: (PastPeriod?, String?) -> Unit,
    private val date: PastPeriod,
    private val selectDateLabel: String,
    private val onDismiss: (Boolean) -> Unit,
    private val selectedIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = index
        onResult(date, selectDateLabel)
        onDismiss(false)
    }
}
