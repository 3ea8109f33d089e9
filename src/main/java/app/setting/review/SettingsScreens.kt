/*
 * Compose building blocks for a settings page: list rows, titled sections, a login prompt card,
 * two confirmation dialogs and the screen entry point. MyPageScreen collects the view model's
 * loginState, dataState and uiState flows. It keeps the dialog and bottom-sheet visibility flags
 * in Compose state and passes all of it to MyPageContent inside TravelTheme. The dialogs never
 * close themselves. Each one only reports a button press through its callbacks, so the caller must
 * hide it.
 */
package app.setting.review

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.profile.models.LoginState
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Turns two flags into design-system list item options. showChevron true adds a trailing
 * ChevronRight and false passes null. divider true draws a bottom divider inset by medium2 spacing
 * and false draws none.
 */
@Composable
private fun SettingItem(
    name: String,
    icon: IconResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    divider: Boolean = true,
    showChevron: Boolean = true,
) {
    val chevron = if (showChevron) IconResource.ImageVector(Icons.Outlined.ChevronRight) else null
    val divStyle = if (divider) TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2) else TravelListItemDividerStyle.None
    TravelListItemGeneric(label = name, modifier = modifier, leadingIcon = icon, trailingIcon = chevron, dividerStyle = divStyle, onClick = onClick)
}

/**
 * Always passes false for showChevron, so these rows never show a trailing chevron. onClick may
 * return any value. It is wrapped in a Unit lambda, and the result is dropped.
 */
@Composable
fun SettingItemWithVector(title: String, icon: IconResource.ImageVector, onClick: () -> Any?, modifier: Modifier = Modifier, divider: Boolean = true) {
    SettingItem(title, icon, { onClick() }, modifier, divider, false)
}

/**
 * When title is null, only the items are drawn. The spacedBy gap then applies only between the
 * title and the item block.
 */
@Composable
fun SettingSection(
    title: String?,
    modifier: Modifier = Modifier,
    itemContent: @Composable (ColumnScope.() -> Unit),
) {
    Column(
        modifier = modifier
            .background(TravelTheme.colors.canvasLow)
            .padding(vertical = TravelTheme.spacing.small3),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
    ) {
        if (title != null) {
            TravelText(
                text = title,
                modifier = Modifier
                    .padding(top = TravelTheme.spacing.medium2)
                    .padding(horizontal = TravelTheme.spacing.medium2),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.W600),
            )
        }
        // Items go in a nested Column with no arrangement, so they stack with no small3 gap
        // between rows. Only the title and this block are spaced apart.
        Column(
            content = itemContent
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginCard(
    onLoginClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole surface and the button both call onLoginClick. The button handles its own tap, and
    // taps elsewhere on the card reach the surface's clickable.
    TravelSurface(
        modifier = modifier.clickable { onLoginClick() },
        color = TravelTheme.colors.canvas,
        contentColor = TravelTheme.colors.onCanvasSecondary,
        shape = TravelTheme.radius.medium,
    ) {
        // 未登录用户的操作行
        Row {
            // 提示文案
            TravelText(
                text = stringResource(R.string.SPL_ReviewerPage_UnauthorizedGuidePageShort),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.W600),
            )

            // Weight is valid here because this is inside a Row. The spacer takes the leftover
            // width, which pushes the button to the row's end.
            Spacer(modifier = Modifier.weight(1f))

            // The button has a fixed size of 293 by 56 dp, whatever the text length.
            TravelOutlinedButton(
                modifier = Modifier.size(width = 293.dp, height = 56.dp),
                text = {
                    TravelText(
                        text = stringResource(R.string.biz_guide_dialog_button),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.bodyMedium,
                    )
                },
                onClick = onLoginClick,
            )
        }
    }
}

/**
 * Both buttons only invoke callbacks. onDismissRequest is empty, so the dialog stays until the
 * caller removes it from composition.
 */
@Composable
fun LogoutConfirmDialog(
    onDismiss: () -> Unit,
    onLogout: () -> Unit,
) {
    AlertDialog(
        // Tapping outside the dialog does not dismiss it; only the buttons do
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onLogout) {
                // The framework's ok and cancel strings are localized by the platform, not by the
                // app's resources.
                TravelText(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                TravelText(text = stringResource(android.R.string.cancel))
            }
        },
        title = { TravelText(text = stringResource(R.string.logout_dialog_title)) },
        text = { TravelText(text = stringResource(R.string.logout_dialog_message)) },
        containerColor = TravelTheme.colors.canvasHigh,
    )
}

@Composable
fun ClearCacheDialog(
    onDismiss: () -> Unit,
    onClear: () -> Unit,
) {
    // This uses the same title and message strings that MyPageScreen joins into cacheSize.
    AlertDialog(
        // Tapping outside the dialog does not dismiss it; only the buttons do
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onClear) {
                TravelText(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                TravelText(text = stringResource(android.R.string.cancel))
            }
        },
        title = { TravelText(text = stringResource(R.string.support_myPageItem1Title)) },
        text = { TravelText(text = stringResource(R.string.support_myPageCache)) },
        containerColor = TravelTheme.colors.canvasHigh,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyPageScreen(externalNavigator: SearchNavigation, viewModel: PostReviewViewModel = hiltViewModel()) {
    // rememberSaveable keeps these flags across configuration changes and saved-state restoration.
    // isDialogVisible below uses plain remember, so it resets to false then.
    val showLogoutDialog = rememberSaveable { mutableStateOf(false) }
    val showClearCacheDialog = rememberSaveable { mutableStateOf(false) }
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    // With skipPartiallyExpanded true, the sheet has no half-open stop and opens fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // collectAsState keeps collecting while this composable is in composition. uiState uses
    // collectAsStateWithLifecycle, which stops collecting below the STARTED lifecycle state.
    val loginState by viewModel.loginState.collectAsState()
    val isDialogVisible = remember { mutableStateOf(false) }
    val dataState by viewModel.dataState.collectAsState()
    // The safe cast gives null user info for every login state other than LoggedIn.
    val myUserInfo = (loginState as? app.profile.models.LoggedIn)?.userInfo
    val context = LocalContext.current
    // This must be hosted where LocalContext is an AppCompatActivity, or the cast throws
    // ClassCastException.
    val activity = LocalContext.current as AppCompatActivity
    // This builds "title (message)". For example, title "A" and message "B" give "A (B)".
    val cacheSize = stringResource(R.string.support_myPageItem1Title) + " (" + stringResource(R.string.support_myPageCache) + ")"
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The Unit key runs myPageTrace once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) { myPageTrace() }
    TravelTheme {
        MyPageContent(
            externalNavigator,
            viewModel,
            myUserInfo,
            sheetState,
            coroutineScope,
            scrollState,
            context,
            activity,
            cacheSize,
            isDialogVisible,
            showLogoutDialog,
            showClearCacheDialog,
            showBottomSheet,
            loginState,
            dataState,
            uiState,
        )
    }
}

/**
 * Preview with an empty click handler, so taps do nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewLoginCard() {
    TravelTheme {
        LoginCard(
            onLoginClick = { },
        )
    }
}

/**
 * Uses the default flags, so it shows a chevron and a bottom divider. The chevron icon also stands
 * in as the leading icon.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSettingItem() {
    TravelTheme {
        SettingItem(
            name = "Setting",
            icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            onClick = { },
        )
    }
}
