/*
 * Renders a map-access block for one provider inside a Compose column. The block has a bold title,
 * an optional access text with a location icon, and a small ghost button that opens a map for the
 * provider's name and location. All inputs are fixed in the constructor, so showing another
 * provider needs a new instance. The content is an extension on ColumnScope, so it can only be
 * called from inside a column layout.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Location as LocationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.R
import navigation.NavigationHelper

internal class ProviderMapAccessCard(
    private val accessInfo: String?,
    private val context: Context,
    private val providerName: String,
    private val location: Location,
) {

    /**
     * The inner Column fills the available width, wraps its height and start-aligns its children,
     * except for the button, which sets its own alignment.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            TravelText(
                text = stringResource(id = R.string.provider_detail_map_access_info_title),
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            )
            // This gap under the title is drawn whether or not access text exists, so the title
            // never sits directly on the button.
            Spacer(modifier = Modifier.smallSpacingFillModifier())
            // When accessInfo is null, both the access text and its trailing spacer are skipped,
            // which leaves only one gap between the title and the button.
            if (accessInfo != null) {
                // The access text is capped at four lines. The test tag lets UI tests locate this
                // label.
                TravelText(
                    text = accessInfo,
                    icon = IconResource.ImageVector(Icons.Outlined.LocationIcon),
                    modifier = Modifier.testTag("providerDetailMapAccessInfoLabel"),
                    style = TravelTheme.typography.bodySmall,
                    iconSize = TravelTheme.iconSize.medium2,
                    iconPadding = TravelTheme.spacing.small2,
                    maxLines = 4,
                )
                Spacer(modifier = Modifier.smallSpacingFillModifier())
            }

            // The lambda captures the context, name and location passed to the constructor. It
            // runs only when the button is clicked, not during composition.
            val mapIntent = { NavigationHelper.openMap(context, providerName, location) }

            // Align End overrides the Column's start alignment for this child only, so the button
            // sits at the trailing edge.
            TravelGhostButton(
                textString = stringResource(id = R.string.provider_detail_map_access_info_button),
                size = ButtonSize.Small,
                leadingIcon = IconResource.ImageVector(Icons.Outlined.ExternalLink),
                onClick = mapIntent,
                modifier = Modifier
                    .align(Alignment.End)
                    .testTag("providerDetailMapOpenMapButton")
            )
        }
    }
}
