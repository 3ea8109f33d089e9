/*
 * Draws each snackbar from a SnackbarHostState as a TravelSnackBar, serving as the host's content
 * lambda. For each entry it maps the requested duration to a dismiss behaviour, picks an icon by
 * matching the message text, and wires the action button to the entry's own action. Icon choice
 * relies on exact string equality, so a message gets its special icon only when it matches the
 * resource string or one of the constructor strings character for character.
 */
package app.provider

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.valvilio.travel.andro.R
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
) : @Composable (SnackbarData) -> Unit {
	@Composable
	override operator fun invoke(visuals: SnackbarData) {
		val rebuiltValue = visuals.visuals
		// Short and Long become timed self-dismissals of 4000 and 8000 milliseconds; Indefinite
		// waits for manual dismissal and passes the current exclusive-check flag.
		val dismissStatusValue = when (rebuiltValue.duration) {
			SnackbarDuration.Short -> SnackBarDismissStatus.SelfDismiss(4000L)
			SnackbarDuration.Long -> SnackBarDismissStatus.SelfDismiss(8000L)
			// Reading the MutableState here means a change to the flag recomposes the snackbar
			// with the new value.
			SnackbarDuration.Indefinite -> SnackBarDismissStatus.Manual(isExclusiveChecked.value)
		}
		val text = rebuiltValue.message

		// Branches are tried in order and the first match wins, so if two strings are equal the
		// Warning branch takes precedence. A message equal to the remove-code string shows
		// CircleCheck, and any unmatched text shows Info. The else branch means icon is never
		// actually null.
		val icon: IconResource? = when (text) {
			// The resource string is looked up again on every composition.
			context.getString(R.string.lkn_room_detail_open_promotion_dialog_label_without_code),
			roomDetailSnacbarExclusiveVisitor -> IconResource.ImageVector(Icons.Filled.Warning)
			roomDetailSnacbarInclusiveVisitor,
			roomDetailSnacbarRemoveCode -> IconResource.ImageVector(Icons.Outlined.CircleCheck)
			else -> IconResource.ImageVector(Icons.Outlined.Info)
		}

		// A missing action label becomes an empty string, and the callback is remembered per entry
		// so that performAction resumes the matching showSnackbar call with ActionPerformed.
		TravelSnackBar(
			hostState = hostState,
			message = text,
			modifier = with(Modifier) { this.testTag("roomDetailSnackBar") },
			icon = icon,
			actionButtonLabel = rebuiltValue.actionLabel.orEmpty(),
			// The sixth argument is the action's callback: the snackbar's action (see bookmarks) is performed.
			actionButtonCallback = remember(visuals) { { visuals.performAction() } },
			snackBarDismissStatus = dismissStatusValue,
		)
	}
}
