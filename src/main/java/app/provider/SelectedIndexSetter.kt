/*
 * A no-argument callback that writes its fixed index into a shared MutableState, so composables
 * reading that state recompose with the new selection.
 */
package app.provider

import androidx.compose.runtime.MutableState

// Stores the given index in the selected-index state.
class SelectedIndexSetter(
    private val index: Int,
    private val selectedIndexState: MutableState<Any?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> selectedIndexState.value = index
            1 -> selectedIndexState.value = index
            else -> selectedIndexState.value = index
        }
    }
}
