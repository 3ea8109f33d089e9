package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Foundation [KeyboardOptions] for secure input fields.
 */
public object TravelSecureTextFieldDefaults {

    /**
     * Returns [KeyboardOptions] for secure input based on [isNumeric].
     * If [isNumeric] is true the keyboard type is [KeyboardType.NumberPassword], otherwise
     * [KeyboardType.Password]. Auto-correct is disabled and the IME action is [ImeAction.Done].
     *
     * @param isNumeric Whether the input is numeric.
     */
    public fun keyboardOptions(
        isNumeric: Boolean,
    ): KeyboardOptions {
        // Returns a new instance on each call. isNumeric only switches the keyboard type; both
        // variants keep auto-correct off and use the Done action.
        return KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = if (isNumeric) KeyboardType.NumberPassword else KeyboardType.Password,
            imeAction = ImeAction.Done,
        )
    }
}
