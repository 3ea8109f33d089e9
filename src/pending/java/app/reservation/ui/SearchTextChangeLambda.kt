/*
 * If textState is non-empty and equals resultData.c().e, a() is called on onClear after a cast;
 * otherwise textState is emptied. In both cases onChange then gets the new text.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState

class SearchTextChangeLambda(
    val resultData: N.m_2,
    val onClear: M0.u1_2?,
    val onChange: (String) -> Unit,
    val textState: MutableState<String>,
) {
    suspend operator fun invoke(text: CharSequence) {
        if (textState.value.length > 0 && textState.value == resultData.c().e) {
            (onClear as M0.H0_2?)?.a()
        } else {
            textState.value = ""
        }
        onChange(text.toString())
    }
}
