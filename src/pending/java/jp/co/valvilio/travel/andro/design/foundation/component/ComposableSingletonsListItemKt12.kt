/*
 * Renders three generic list items under headings, one for each divider placement (Top, Bottom,
 * Both), each built with TravelTheme.spacing.medium2. All three show a Hotel leading icon and a
 * ChevronRight trailing icon. Only the first sets isLoading, to false. The others take the
 * parameter's default. The first two get a remembered empty click handler, while the third passes
 * null. `ComposableSingletons$ListItemKt$13` wraps this content in TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Generic list items shown with a top, a bottom and both dividers.
internal object `ComposableSingletons$ListItemKt$12` {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(8.dp)) {
            // Each Spacer with 4.dp vertical padding is 8.dp tall. The last one, after the third
            // item, adds space below the list.
            Spacer(Modifier.padding(vertical = 4.dp))
            TravelText("Top divider", style = TravelTheme.typography.headlineLarge)
            // remember { {} } keeps one no-op lambda instance across recompositions, so the item
            // is not handed a new onClick on every pass.
            TravelListItemGeneric(
                "ラベル",
                leadingIcon = IconResource.ImageVector(Icons.Outlined.Hotel),
                isLoading = false,
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                dividerStyle = TravelListItemDividerStyle.Top(TravelTheme.spacing.medium2),
                onClick = remember { {} },
            )
            Spacer(Modifier.padding(vertical = 4.dp))
            TravelText("Bottom divider", style = TravelTheme.typography.headlineLarge)
            // isLoading is omitted here, so its default applies, unlike the explicit false above.
            TravelListItemGeneric(
                "ラベル 2",
                leadingIcon = IconResource.ImageVector(Icons.Outlined.Hotel),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                dividerStyle = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2),
                onClick = remember { {} },
            )
            Spacer(Modifier.padding(vertical = 4.dp))
            TravelText("Both divider", style = TravelTheme.typography.headlineLarge)
            // onClick is null rather than a no-op; TravelListItemGeneric decides how a null
            // handler is treated.
            TravelListItemGeneric(
                "ラベル 3",
                leadingIcon = IconResource.ImageVector(Icons.Outlined.Hotel),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                dividerStyle = TravelListItemDividerStyle.Both(TravelTheme.spacing.medium2),
                onClick = null,
            )
            Spacer(Modifier.padding(vertical = 4.dp))
        }
    }
}
