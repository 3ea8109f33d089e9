/*
 * Builds the services block of the settings column as two rows. The first row opens an external
 * link through ExternalLinkAction. The second row creates an ActionRunner from the context with
 * its own code and runs it when tapped.
 */
package app.setting.review

import androidx.compose.foundation.layout.ColumnScope
import jp.co.valvilio.travel.andro.R
import actions.ActionRunner
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.RakutenExclusive
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Television
import app.search.filter.ExternalLinkAction
import app.rpc.args.SearchNavigation

@Composable
fun ColumnScope.ServiceSettingsSection(
    navigator: SearchNavigation, context: Context
) {
    SettingItemWithVector(
        title = stringResource(R.string.heading_travel_driver),
        icon = IconResource.ImageVector(Icons.Outlined.Television),
        onClick = ExternalLinkAction(navigator, 8)
    )
    // This is the last row of the block, so it draws no divider. A new ActionRunner is created on
    // every click.
    SettingItemWithVector(
        title = stringResource(R.string.about_our_partner_brands),
        icon = IconResource.ImageVector(Icons.Outlined.RakutenExclusive),
        onClick = { ActionRunner(context, 13)() },
        divider = false
    )
}
