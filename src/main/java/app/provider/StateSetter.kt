/*
 * Wraps a nullable Boolean Compose state as a click action whose effect caseIndex picks: set true,
 * flip the current value, store null, or, for any unlisted index, set false.
 */
package app.provider

import androidx.compose.runtime.MutableState

class StateSetter(
    val state: MutableState<Boolean?>,
    val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> state.value = true
            1 -> state.value = true
            // Flipping casts the current value to Boolean, so the state must be non-null here;
            // once case 28 has stored null, a flip throws until true or false is written again.
            2 -> state.value = !(state.value as Boolean)
            3 -> state.value = !(state.value as Boolean)
            4 -> state.value = true
            5 -> state.value = true
            6 -> state.value = !(state.value as Boolean)
            7 -> state.value = !(state.value as Boolean)
            8 -> state.value = true
            9 -> state.value = true
            10 -> state.value = true
            11 -> state.value = true
            12 -> state.value = !(state.value as Boolean)
            13 -> state.value = true
            14 -> state.value = true
            15 -> state.value = true
            16 -> state.value = true
            17 -> state.value = !(state.value as Boolean)
            18 -> state.value = !(state.value as Boolean)
            19 -> state.value = true
            20 -> state.value = !(state.value as Boolean)
            21 -> state.value = true
            22 -> state.value = !(state.value as Boolean)
            23 -> state.value = true
            24 -> state.value = true
            25 -> state.value = true
            26 -> state.value = true
            27 -> state.value = !(state.value as Boolean)
            // Any index above 28 or below 0 falls to the else branch; for example, index 29 writes
            // false.
            28 -> state.value = null
            else -> state.value = false
        }
    }
}
