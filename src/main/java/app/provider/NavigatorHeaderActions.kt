/*
 * Renders the trailing actions of a provider detail top bar: a share icon button every time, then
 * a favorite toggle only when showFavorite is true. The class holds the callbacks and flags and
 * exposes them through an invoke operator, so an instance can be called like a composable with the
 * header's RowScope. Clicks go straight to onShareClick and onFavoriteToggle, and the toggle's
 * state comes from the caller through favorited.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFavoriteLottieToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class NavigatorHeaderActions(
    val onFavoriteToggle: (Boolean) -> Unit,
    val showFavorite: Boolean,
    val onShareClick: () -> Unit,
    val favorited: Boolean,
) {
    @Composable
    operator fun invoke(headerScope: RowScope) {
        // Share is composed first, so it sits before the favorite toggle in the row.
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Outlined.Share),
            onClick = onShareClick,
            modifier = Modifier.testTag("providerDetailTopBarShareButton"),
            iconSize = TravelTheme.iconSize.medium1,
            type = IconButtonType.Ghost,
        )
        // When showFavorite is false the toggle is left out entirely rather than disabled, so
        // favorited and onFavoriteToggle have no effect; the end padding adds small3 spacing after
        // it.
        if (showFavorite) TravelFavoriteLottieToggle(
            selected = favorited,
            onFavorite = onFavoriteToggle,
            modifier = Modifier
                .padding(end = TravelTheme.spacing.small3)
                .testTag("providerDetailTopBarFavoriteToggle"),
        )
    }
}
