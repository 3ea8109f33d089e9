/*
 * Builds the content a snackbar host shows for each message: an info icon, the message's title and
 * text, and a dismiss action and style.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import app.sheet.HostSnackbarState
import app.sheet.SnackBarMessage
import sheet.SnackbarHostController

/**
 * Each state passed in must be a SnackBarMessage, since the cast throws for any other type; a null
 * message text shows as empty.
 */
fun InfoSnackBar(
    listener: SnackbarHostController
): @Composable (HostSnackbarState) -> Unit = { data ->
    val message = data as SnackBarMessage
    // The message type decides how long the snackbar stays on screen
    val style = when (message.content.type.ordinal) {
        // Ordinal 0 closes itself after 4000 ms and ordinal 1 after 8000 ms. Ordinal 2 uses manual
        // dismissal, and any other ordinal throws.
        0 -> SnackBarDismissStatus.SelfDismiss(4000L)
        1 -> SnackBarDismissStatus.SelfDismiss(8000L)
        2 -> SnackBarDismissStatus.Manual(true)
        else -> throw NoWhenBranchMatchedException()
    }
    val vectorIcon = IconResource.ImageVector(Icons.Outlined.Info)
    val asset = message.content
    val title = asset.title
    val content = asset.message ?: ""
    val onDismiss: () -> Unit = remember(data) { { data.dismiss() } }
    TravelSnackBar(
        listener,
        title,
        icon = vectorIcon,
        message = content,
        onDismiss = onDismiss,
        dismissStatus = style
    )
}
