/*
 * A function object that, when called with an error message, closes the coupon dialog, opens the
 * error dialog and stores the message in the three shared states. Every branch of the dialogIndex
 * switch, including else, writes the same three values, so any index gives the same result.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

private class DialogStateSetter(
    private val couponDialogState: MutableState<Boolean>,
    private val errorDialogState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
    private val dialogIndex: Int,
) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        // For example, dialogIndex 7 falls to else and still sets false, true and the message.
        when (dialogIndex) {
            0 -> {
                couponDialogState.value = false
                errorDialogState.value = true
                errorMessageState.value = errorMessage
            }

            1 -> {
                couponDialogState.value = false
                errorDialogState.value = true
                errorMessageState.value = errorMessage
            }

            2 -> {
                couponDialogState.value = false
                errorDialogState.value = true
                errorMessageState.value = errorMessage
            }

            else -> {
                couponDialogState.value = false
                errorDialogState.value = true
                errorMessageState.value = errorMessage
            }
        }
    }
}
