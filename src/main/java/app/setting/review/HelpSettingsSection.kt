/*
 * Builds the help block of the settings column as two rows. Each row opens an external link
 * through the navigator, using an ExternalLinkAction with its own numeric code.
 */
package app.setting.review

import androidx.compose.foundation.layout.ColumnScope
import jp.co.valvilio.travel.andro.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Chat
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.QuestionMark
import app.search.filter.ExternalLinkAction
import app.rpc.args.SearchNavigation

/**
 * Declared as an extension on ColumnScope, so the rows stack inside the caller's Column.
 */
@Composable
fun ColumnScope.HelpSettingsSection(navigator: SearchNavigation) {
    SettingItemWithVector(
        title = stringResource(R.string.heading_faqs),
        icon = IconResource.ImageVector(Icons.Outlined.QuestionMark),
        onClick = ExternalLinkAction(navigator, 4)
    )
    // This is the last row of the block, so it draws no divider beneath it.
    SettingItemWithVector(
        title = stringResource(R.string.title_contact_us),
        icon = IconResource.ImageVector(Icons.Outlined.Chat),
        onClick = ExternalLinkAction(navigator, 5),
        divider = false
    )
}
