/*
 * Stacks one map floating button per visual state in a padded column for design previews: a Big
 * button, a selected Small one, a loading one, a disabled one and one built from the custom legend
 * content. Each has an empty onClick or none at all, so the preview only renders states.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Map
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun FloatingButtonVariantsPreview() {
    // Padding is applied before background, so the 16.dp margin stays unpainted. spacedBy puts
    // 16.dp between neighbours, so the five buttons have four gaps, 64.dp in total.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(TravelTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TravelMapFloatingButton(
            textString = "Big",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Map),
            onClick = { },
            type = MapFloatingButtonType.Big,
        )
        // selected = true shows the Small type in its selected state, which the Big example leaves
        // at its default.
        TravelMapFloatingButton(
            textString = "Small",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Map),
            onClick = { },
            type = MapFloatingButtonType.Small,
            selected = true,
        )
        // No icon is passed; enabled = false with loading = true shows the loading state.
        TravelMapFloatingButton(
            textString = "Loading",
            onClick = { },
            type = MapFloatingButtonType.Small,
            enabled = false,
            loading = true,
        )
        // This is disabled without loading, to contrast with the loading example above.
        TravelMapFloatingButton(
            textString = "Disabled",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Map),
            onClick = { },
            type = MapFloatingButtonType.Small,
            enabled = false,
        )
        // Uses the content slot instead of text and icon, and passes no onClick.
        TravelMapFloatingButton(
            contentComposable = {
                FloatingButtonLegendPreview()
            },
            type = MapFloatingButtonType.Small,
        )
    }
}
