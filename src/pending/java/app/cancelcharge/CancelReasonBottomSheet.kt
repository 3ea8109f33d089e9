/*
 * Shows the cancellation reason picker as a modal bottom sheet. A dismiss request sets the shared
 * state to false and passes bookingId to onDismiss. Picking a reason in CancelReasonSheet clears
 * the same state and passes the reason to that same callback, so it receives either string.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class CancelReasonBottomSheet(
	val state: MutableState<Boolean>,
	val bookingId: String,
	val onDismiss: (String) -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	override fun invoke(scope: AnimatedVisibilityScope) {
		// skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
		val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
		val theme = TravelTheme
		// Only the top corners are rounded, so the sheet sits flush with the bottom edge.
		// bookingId is also used as the sheet's title.
		ModalBottomSheet(
			onDismissRequest = {
				state.value = false
				onDismiss(bookingId)
			},
			modifier = Modifier
				.testTag("cancelConfirmCancellationReasonBottomSheet"),
			sheetState = sheetState,
			shape = theme.radius.xxLarge.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)),
			containerColor = theme.colors.canvasLow,
			contentColor = theme.colors.canvasLow,
			dragHandle = null,
			content = CancelReasonSheet(
				state = state,
				title = bookingId,
				onReasonSelected = onDismiss,
			),
		)
	}
}
