/*
 * Builds the content lambda for the bookmark snackbar host. It picks an icon by matching the
 * snackbar's message text, then draws TravelSnackBar either inside a full-size box raised from the
 * bottom or with no wrapper. Tab and visibility are read from State objects inside the lambda, so
 * each render uses their current values rather than the values at the time SnackbarContent was
 * called.
 */
package app.bookmark

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning as FilledWarning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Warning as OutlinedWarning

/**
 * The message string doubles as the type key, so a caller chooses the icon only through the text
 * it shows. For example, showing a snackbar whose message is successMessage yields the
 * check-circle icon, and any unmatched text gets the outlined warning.
 */
internal fun SnackbarContent(
    snackbarState: SnackbarHostState,
    context: Context,
    typeState: State<BookmarkTab>,
    visibleState: State<Boolean>,
    successMessage: String,
): @Composable (SnackbarData) -> Unit = { it: SnackbarData ->
    val type = it.visuals.message
    val icon = when (type) {
        // Branches are tried top to bottom, so if successMessage ever equals the localized warning
        // text, the filled warning icon wins.
        context.getString(R.string.warning_message) -> {
            // Filled: Warning icon
            IconResource.ImageVector(Icons.Filled.FilledWarning)
        }

        successMessage -> {
            // Outlined: CircleCheck icon
            IconResource.ImageVector(Icons.Outlined.CircleCheck)
        }

        else -> {
            // Outlined: Warning icon
            IconResource.ImageVector(Icons.Outlined.OutlinedWarning)
        }
    }
    if (typeState.value == BookmarkTab.PROVIDER && visibleState.value) {
        // Display Snackbar on Provider tab
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 84.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The 84 dp bottom padding applies only when the provider tab is selected and
            // visibleState is true; if either is false, the else branch draws the bar unwrapped.
            TravelSnackBar(
                hostState = snackbarState,
                message = type,
                icon = icon,
            )
        }
    } else {
        // Display Snackbar without the bottom offset
        TravelSnackBar(
            hostState = snackbarState,
            message = type,
            icon = icon,
        )
    }
}
