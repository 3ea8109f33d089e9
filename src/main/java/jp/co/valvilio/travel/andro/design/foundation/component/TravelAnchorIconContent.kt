package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Leading icon of the anchor banner; shows nothing when the banner type has no icon.
 */
internal fun TravelAnchorIconContent(
    type: BannerType,
): @Composable RowScope.() -> Unit = content@{
    // A type without an icon emits nothing, and the tint is never looked up.
    val icon = TravelBannerDefaults.icon(type) ?: return@content
    val iconTint = TravelBannerDefaults.iconTint(type)
    val defaultIconSize = TravelBannerDefaults.defaultIconSize
    TravelIcon(
        icon = icon,
        modifier = Modifier.align(Alignment.Top),
        size = defaultIconSize,
        tint = iconTint,
    )
}
