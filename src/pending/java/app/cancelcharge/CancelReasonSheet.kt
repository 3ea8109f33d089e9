/*
 * Wraps CancellationReasonSheetContent for a sheet's column, setting the shared state to false
 * before it forwards the chosen reason to onReasonSelected.
 */
package app.cancelcharge

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CancelReasonSheet(
	val state: MutableState<Boolean>,
	val title: String,
	val onReasonSelected: (String) -> Unit,
) : @Composable ColumnScope.() -> Unit {
	@Composable
	override fun invoke(scope: ColumnScope) {
		CancellationReasonSheetContent(
			title = title,
			onReasonSelected = { reason ->
				state.value = false
				onReasonSelected(reason)
			},
		)
	}
	
}
