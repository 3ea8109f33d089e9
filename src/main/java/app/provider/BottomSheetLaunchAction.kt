package app.provider

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared nowhere in the tree; written from its caller (the reservation list's QR check-in sheet):
 * closes a modal sheet — hides it with its animation, then drops the flag that shows it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The code's completion handler (its kinds all clear the flag once the sheet is hidden).
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion(SheetDismissCallback(sheetState, showBottomSheet, 0))
    }
}
