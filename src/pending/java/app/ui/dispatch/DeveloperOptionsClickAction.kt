/*
 * Acts as a zero-argument function that changes a shared MutableState in a way chosen by the
 * integer kind, so one class can serve as many click handlers. Depending on the kind, it sets
 * true, false or null, flips a Boolean, or stores a MediaOptionSheetState. Kind 19 alone returns
 * the current value as a YearMonth and writes nothing. Any kind not listed falls through to else
 * and sets true.
 */
package app.ui.dispatch

import androidx.compose.runtime.MutableState
import app.search.filter.ChipFilterExpanded
import editprofile.ImageCategory
import editprofile.MediaOptionSheetState
import java.time.YearMonth

class DeveloperOptionsClickAction(
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = true
            // Every toggle casts the current value to Boolean and throws if it is null or holds
            // another type.
            2 -> state.value = !(state.value as Boolean)
            3 -> state.value = true
            4 -> state.value = null
            5 -> state.value = !(state.value as Boolean)
            6 -> state.value = !(state.value as Boolean)
            7 -> state.value = !(state.value as Boolean)
            // The call result is negated, so ChipFilterExpanded(state) must yield a Boolean.
            8 -> state.value = !ChipFilterExpanded(state)
            9 -> state.value = true
            10 -> state.value = true
            11 -> state.value = null
            12 -> state.value = false
            // Kind 13 stores a default-constructed sheet state, while kinds 14 and 15 store a
            // visible sheet for the PROFILE or COVER category.
            13 -> state.value = MediaOptionSheetState()
            14 -> state.value = MediaOptionSheetState(
                isVisible = true,
                category = ImageCategory.PROFILE,
            )
            15 -> state.value = MediaOptionSheetState(
                isVisible = true,
                category = ImageCategory.COVER,
            )
            16 -> state.value = true
            17 -> state.value = true
            18 -> state.value = !(state.value as Boolean)
            // Throws if the stored value is not a YearMonth.
            19 -> return (state.value as YearMonth)
            20 -> state.value = true
            21 -> state.value = true
            22 -> state.value = true
            23 -> state.value = !(state.value as Boolean)
            24 -> state.value = !(state.value as Boolean)
            25 -> state.value = !(state.value as Boolean)
            26 -> state.value = !(state.value as Boolean)
            27 -> state.value = true
            28 -> state.value = false
            else -> state.value = true
        }
        // Every branch except kind 19 returns Unit.
        return Unit
    }
}
