package app.provider

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.sheet.HostSnackbarState
import app.sheet.SnackbarHostState
import app.sheet.SnackbarMessage
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class RoomDetailSnackBar(
    private val hostState: SnackbarHostState,
    private val context: Context,
    private val isExclusiveChecked: MutableState<Boolean>,
    private val roomDetailSnacbarExclusiveVisitor: String,
    private val roomDetailSnacbarInclusiveVisitor: String,
    private val roomDetailSnacbarRemoveCode: String,
) {
	@Composable
	operator fun invoke(visuals: HostSnackbarState) {
		// Throws ClassCastException for any visuals that are not a SnackbarMessage.
		val rebuiltValue = (visuals as SnackbarMessage).message
		val dismissStatusValue = when (rebuiltValue.status) {
			// Short self-dismisses after 4000 ms, Long after 8000 ms; Indefinite waits for manual
			// dismissal.
			SnackbarStatus.Short -> SnackBarDismissStatus.SelfDismiss(4000L)
			SnackbarStatus.Long -> SnackBarDismissStatus.SelfDismiss(8000L)
			// Reading the MutableState here recomposes the snackbar when the exclusive flag
			// changes.
			SnackbarStatus.Indefinite -> SnackBarDismissStatus.Manual(isExclusiveChecked.value)
		}
		val text = rebuiltValue.text

		// The icon is picked by matching the shown text; the first matching branch wins, and
		// unknown text gets the info icon.
		val icon: IconResource? = when (text) {
			context.getString(R.string.lkn_room_detail_open_promotion_dialog_label_without_code),
			roomDetailSnacbarExclusiveVisitor -> IconResource.ImageVector(Icons.Filled.Warning)
			roomDetailSnacbarInclusiveVisitor,
			roomDetailSnacbarRemoveCode -> IconResource.ImageVector(Icons.Outlined.CircleCheck)
			else -> IconResource.ImageVector(Icons.Outlined.Info)
		}

		TravelSnackBar(
			hostState = hostState,
			text = text,
			modifier = with(Modifier) { this.testTag("roomDetailSnackBar") },
			icon = icon,
			actionLabel = rebuiltValue.subText.orEmpty(),
			onDismiss = remember(visuals) { { visuals.dismiss() } },
			status = dismissStatusValue,
		)
	}
}
