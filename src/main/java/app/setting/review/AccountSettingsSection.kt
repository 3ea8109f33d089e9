/*
 * Builds the account block of the settings column as five rows in a fixed order. Two rows open
 * external links through the navigator. One row runs an ActionRunner with the context. Two rows
 * hand a dialog flag owned by the caller to a StateUpdateLambda, so the section keeps no state of
 * its own.
 */
package app.setting.review

import androidx.compose.foundation.layout.ColumnScope
import jp.co.valvilio.travel.andro.R
import actions.ActionRunner
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Account
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.DarkLightMode
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Delete
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Mail
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notification
import app.search.filter.ExternalLinkAction
import app.rpc.args.SearchNavigation

@Composable
fun ColumnScope.AccountSettingsSection(
    navigator: SearchNavigation,
    context: Context,
    showLogoutConfirm: MutableState<Boolean>,
    showDarkModeDialog: MutableState<Boolean>
) {
    SettingItemWithVector(
        title = stringResource(R.string.title_account_settings),
        icon = IconResource.ImageVector(Icons.Outlined.Account),
        onClick = ExternalLinkAction(navigator, 2)
    )
    SettingItemWithVector(
        title = stringResource(R.string.heading_email_notification),
        icon = IconResource.ImageVector(Icons.Outlined.Mail),
        onClick = ExternalLinkAction(navigator, 3)
    )
    // Each tap builds a new ActionRunner and invokes it at once with the captured context.
    SettingItemWithVector(
        title = stringResource(R.string.btn_send_push_notification_test),
        icon = IconResource.ImageVector(Icons.Outlined.Notification),
        onClick = { ActionRunner(context, 12)() }
    )
    // remember is keyed on the state object, so one StateUpdateLambda is kept across
    // recompositions and rebuilt only when a different MutableState is passed in. The unchecked
    // cast widens the state to MutableState<Any?>.
    SettingItemWithVector(
        title = stringResource(R.string.theme_settings_dialog_title),
        icon = IconResource.ImageVector(Icons.Outlined.DarkLightMode),
        onClick = remember(showDarkModeDialog) { @Suppress("UNCHECKED_CAST") StateUpdateLambda(showDarkModeDialog as MutableState<Any?>, 2) }
    )
    // This is the last row of the block, so its divider is turned off. remember works here as on
    // the row above.
    SettingItemWithVector(
        title = stringResource(R.string.title_delete_user_information),
        icon = IconResource.ImageVector(Icons.Outlined.Delete),
        onClick = remember(showLogoutConfirm) { @Suppress("UNCHECKED_CAST") StateUpdateLambda(showLogoutConfirm as MutableState<Any?>, 3) },
        divider = false
    )
}
