/*
 * Builds the legal block of the settings column as three rows. The first two rows open external
 * links through ExternalLinkAction, each with its own numeric code. The last row builds a
 * DefaultWebViewData from a string resource, looked up on the context, and a fixed page address,
 * then hands it to navigator.navigateToHotelDetail.
 */
package app.setting.review

import androidx.compose.foundation.layout.ColumnScope
import jp.co.valvilio.travel.andro.R
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.UrlLoad
import navargs.DefaultWebViewData
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copyright
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.IdentificationDocument
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.TransferArrow
import app.search.filter.ExternalLinkAction
import app.rpc.args.SearchNavigation

@Composable
fun ColumnScope.LegalSettingsSection(
    navigator: SearchNavigation, context: Context
) {
    SettingItemWithVector(
        title = stringResource(R.string.term_of_use),
        icon = IconResource.ImageVector(Icons.Outlined.IdentificationDocument),
        onClick = ExternalLinkAction(navigator, 6)
    )
    SettingItemWithVector(
        title = stringResource(R.string.title_data_policy_settings),
        icon = IconResource.ImageVector(Icons.Outlined.TransferArrow),
        onClick = ExternalLinkAction(navigator, 7)
    )
    // The title comes from context.getString inside the click lambda, so it is read when the row
    // is tapped rather than during composition. This last row has its divider turned off.
    SettingItemWithVector(
        title = stringResource(R.string.heading_licenses),
        icon = IconResource.ImageVector(Icons.Outlined.Copyright),
        onClick = { navigator.navigateToHotelDetail(DefaultWebViewData(context.getString(2131886782), UrlLoad("https://service.example/info/app/copyright/index.html"))) },
        divider = false
    )
}
