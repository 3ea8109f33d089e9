/*
 * Draws a round favorite toggle in Compose, in two forms. The Lottie form picks a dark or light
 * animation by night mode and hands everything to TravelLottieToggle. The icon form picks an icon
 * colour and a background colour from the enabled and selected flags, then draws a clipped circle
 * with a centered icon. Clicking reports the flipped selection, and the caller keeps the selected
 * state.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

/**
 * Renders the selected, enabled icon toggle inside TravelTheme.
 */
@Composable
fun FavoriteTogglePreview() {
    TravelTheme {
        TravelFavoriteToggle(
            selected = true,
            onFavorite = {},
            modifier = Modifier,
            enabled = true
        )
    }
}

@Composable
fun TravelFavoriteLottieToggle(
    selected: Boolean,
    onFavorite: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Checks night mode on every recomposition, so a theme switch swaps the animation resource.
    val animationResource = if (isNightMode()) {
        R.raw.lottie_favorite_dark
    } else {
        R.raw.lottie_favorite_light
    }
    TravelLottieToggle(
        animationResource,
        selected,
        onFavorite,
        modifier,
        enabled
    )
}

@Composable
fun TravelFavoriteToggle(
    selected: Boolean,
    onFavorite: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showBackground: Boolean = true,
    colors: FavoriteToggleColors = FavoriteToggleDefaults.colors()
) {
    // Disabled is checked first, so it wins over selection. For example, enabled=false and
    // selected=true gives iconSelectedDisableColor on bgDisableColor. When enabled, only the icon
    // colour follows selected, and the background stays bgColor.
    val (iconColor, bgColor) = when {
        !enabled -> {
            if (selected) {
                colors.iconSelectedDisableColor to colors.bgDisableColor
            } else {
                colors.iconUnSelectDisableColor to colors.bgDisableColor
            }
        }

        selected -> {
            colors.iconSelectedColor to colors.bgColor
        }

        !selected -> {
            colors.iconUnselectColor to colors.bgColor
        }

        else -> {
            colors.iconSelectedHoverColor to colors.bgHoverColor
        }
    }
    val theme = TravelTheme
    val clickShape = CircleShape
    // Clip comes before background and clickable, so the fill and the click indication are drawn
    // inside the circle. With showBackground false, the size and the click area stay the same.
    val stateModifier = modifier
        .size(theme.spacing.large2)
        .clip(clickShape)
        .background(
            color = bgColor.takeIf { showBackground } ?: Color.Transparent,
            shape = clickShape
        )
        .clickable(enabled = enabled) {
            // Does not change any state itself. The caller must pass the new value back as
            // selected, or the toggle will not change.
            onFavorite(!selected)
        }
    Box(
        modifier = stateModifier
    ) {
        // defaultIcon picks the glyph from selected, and iconColor sets its tint.
        TravelIcon(
            icon = IconResource.ImageVector(FavoriteToggleDefaults.defaultIcon(selected)),
            modifier = Modifier
                .align(Alignment.Center)
                .size(theme.iconSize.large1),
            tint = iconColor
        )
    }
}
