/*
 * Turns a snackbar host state into a TravelSnackBar with an info icon, placed above the navigation
 * bar. It reads the title, description and dismiss type from the message's UI state, and it
 * dismisses the host state when the snackbar is closed.
 */
package app.search.keywordsearch

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sheet.HostSnackbarState
import app.sheet.SnackbarHostState
import app.sheet.SnackbarMessage
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

/**
 * The parameter named it is the state being shown. Dismissing the snackbar calls it.dismiss().
 */
@Composable
fun SearchSnackBar(
    snackBarState: SnackbarHostState,
    it: HostSnackbarState,
) {
    // This cast throws a ClassCastException if the state is any HostSnackbarState other than a
    // SnackbarMessage.
    val data = (it as SnackbarMessage).uiState
    with(data) {
        // A null description is shown as an empty message.
        TravelSnackBar(
            state = snackBarState,
            title = title,
            modifier = Modifier.navigationBarsPadding(),
            icon = IconResource.ImageVector(Icons.Outlined.Info),
            message = description.orEmpty(),
            snackBarDismiss = { it.dismiss() },
            dismissStatus =
                when (dismissType) {
                    // A short message closes itself after 4000 ms.
                    SnackBarDismissType.SHORT -> SnackBarDismissStatus.SelfDismiss(delay = 4000L)
                    // A long message stays for 8000 ms, twice as long as a short one.
                    SnackBarDismissType.LONG -> SnackBarDismissStatus.SelfDismiss(delay = 8000L)
                    // With NONE, the snackbar does not close on a timer.
                    SnackBarDismissType.NONE -> SnackBarDismissStatus.Manual(false)
                },
        )
    }
}
