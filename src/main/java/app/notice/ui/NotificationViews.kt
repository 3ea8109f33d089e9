/*
 * NotificationScreen collects the view model's state and shows a snackbar whenever that state
 * becomes an ErrorState. It starts a trace once and passes everything to NotificationScreenContent
 * inside the theme. NotificationComponent draws one row, with a badge and a bold title for unread
 * items, and PreviewNotificationComponent renders a sample row.
 */
package app.notice.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.flow3.ErrorState
import app.flow3.Notification
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Badge
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun NotificationComponent(item: Notification, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The click target is the whole column, so the divider is clickable too.
    Column(modifier = modifier.clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(TravelTheme.spacing.medium2)) {
            if (item.isRead) {
                // Read rows get a small3 spacer where unread rows get the badge, so the title
                // lines up only when the badge's width matches small3.
                Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
            } else {
                TravelIcon(
                    icon = IconResource.ImageVector(Icons.Filled.Badge),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    size = TravelTheme.iconSize.extraSmall1,
                    tint = Color.Unspecified
                )
            }
            // This gap before the title is present in both branches.
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
            TravelText(
                text = item.title,
                color = TravelTheme.colors.onCanvasPrimary,
                // Unread notifications are emphasized
                style = if (item.isRead) {
                    TravelTheme.typography.bodySmall
                } else {
                    // copy keeps every other bodySmall attribute and changes only the weight.
                    TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                }
            )
        }
        // Every row draws a divider beneath it, the last one included.
        HorizontalDivider()
    }
}

@Composable
fun NotificationScreen(
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    viewModel: NotificationViewModel = hiltViewModel()
) {

    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    // Starts from the StateFlow's current value, which is NotificationStateNone until the first
    // result.
    val uiState = viewModel.notifications.collectAsState()

    // Keyed on Unit, so the trace starts once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { NotificationTraceStarter() }

    // The effect restarts on each distinct state, so a new state cancels a snackbar still showing,
    // and an equal error state repeated does not show it again. Passed positionally, "ERROR" is
    // the message and the string resource is the action label.
    LaunchedEffect(uiState.value) {
        if (uiState.value is ErrorState) {
            snackBarHostState.showSnackbar("ERROR", context.getString(R.string.partners_close_string))
        }
    }

    TravelTheme {
        NotificationScreenContent(
            navigator = navigator,
            snackBarHostState = snackBarHostState,
            lazyListState = lazyListState,
            uiState = uiState,
            externalNavigator = externalNavigator,
            viewModel = viewModel
        )
    }
}

@Composable
fun PreviewNotificationComponent() {
    TravelTheme {
        NotificationComponent(
            item = Notification(
                date = "",
                openIn = "app",
                target = listOf("android"),
                title = "title",
                url = "https://images.example/dummy.png"
            ),
            onClick = {}
        )
    }
}
