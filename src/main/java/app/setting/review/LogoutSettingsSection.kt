/*
 * Adds a single logout row to the settings column. When tapped, the row runs a StateUpdateLambda
 * on the caller's showLogoutConfirm state.
 */
package app.setting.review

import androidx.compose.foundation.layout.ColumnScope
import jp.co.valvilio.travel.andro.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Logout

@Composable
fun ColumnScope.LogoutSettingsSection(
    showLogoutConfirm: MutableState<Boolean>
) {
    // The lambda is remembered per state object, so recomposition reuses it. The testTag lets UI
    // tests find the row as logoutButton, and because this is the only row, it draws no divider.
    SettingItemWithVector(
        title = stringResource(R.string.log_out),
        icon = IconResource.ImageVector(Icons.Outlined.Logout),
        onClick = remember(showLogoutConfirm) { @Suppress("UNCHECKED_CAST") StateUpdateLambda(showLogoutConfirm as MutableState<Any?>, 4) },
        modifier = Modifier.testTag("logoutButton"),
        divider = false
    )
}
