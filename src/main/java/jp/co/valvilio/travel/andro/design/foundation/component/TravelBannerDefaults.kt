/*
 * Maps each BannerType to an icon, icon tint and background color, and each BannerStyle to inner
 * padding, outer padding and corner shape, with most values read from TravelTheme, so callers must
 * be in composition. The lookups are independent pure `when` branches with no shared state, so
 * they can be called in any order. A banner's look comes from combining the type-based and
 * style-based results.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblemDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PlatinumEmblem
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Furusato
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notice
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Warning
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.IconSize
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

object TravelBannerDefaults {
    /**
     * Returns null for Membership and CampaignPointUp, so callers must handle a banner with no
     * icon. It is composable because the Diamond branch reads night mode, and Neutral and
     * Information share the same Info glyph.
     */
    @Composable
    fun icon(type: BannerType): IconResource? = when (type) {
        BannerType.Neutral, BannerType.Information -> IconResource.ImageVector(Icons.Outlined.Info)
        BannerType.Error -> IconResource.ImageVector(Icons.Outlined.Notice)
        BannerType.Warning -> IconResource.ImageVector(Icons.Outlined.Warning)
        BannerType.Platinum -> IconResource.ImageVector(Icons.Colored.PlatinumEmblem)
        // The emblem follows the current night-mode state, so it switches to the dark variant when
        // the theme does.
        BannerType.Diamond -> IconResource.ImageVector(if (isNightMode()) Icons.Colored.DiamondEmblemDark else Icons.Colored.DiamondEmblem)
        BannerType.HometownTax -> IconResource.ImageVector(Icons.Outlined.Furusato)
        BannerType.Membership, BannerType.CampaignPointUp -> null
    }

    /**
     * The three emblem-related types get Color.Unspecified instead of a theme color. This includes
     * Membership, which has no icon at all. CampaignPointUp also has no icon but still gets
     * onCanvasPrimary.
     */
    @Composable
    fun iconTint(type: BannerType): Color = when (type) {
        BannerType.Neutral,
        BannerType.Information,
        BannerType.Error,
        BannerType.Warning,
        BannerType.CampaignPointUp -> TravelTheme.colors.onCanvasPrimary
        BannerType.Membership,
        BannerType.Platinum,
        BannerType.Diamond -> Color.Unspecified
        BannerType.HometownTax -> TravelTheme.colors.hometownTax
    }

    /**
     * Error and HometownTax share accentPrimaryContainer, so changing that theme color changes
     * both banners.
     */
    @Composable
    fun color(type: BannerType): Color = when (type) {
        BannerType.Neutral -> TravelTheme.colors.canvas
        BannerType.Information -> TravelTheme.colors.secondaryContainer
        BannerType.Error -> TravelTheme.colors.accentPrimaryContainer
        BannerType.Warning -> TravelTheme.colors.accentSecondaryContainer
        BannerType.Platinum -> TravelTheme.colors.rakutenPlatinum
        BannerType.Diamond -> TravelTheme.colors.rakutenDiamond
        BannerType.Membership -> TravelTheme.colors.marriottBonvoy
        BannerType.HometownTax -> TravelTheme.colors.accentPrimaryContainer
        BannerType.CampaignPointUp -> TravelTheme.colors.canvasLow
    }

    /**
     * Only SmallPadded uses the smaller small3 spacing. Every other style falls back to
     * defaultPadding (theme medium1).
     */
    @Composable
    fun padding(style: BannerStyle): PaddingValues = when(style) {
        BannerStyle.SmallPadded -> PaddingValues(TravelTheme.spacing.small3)
        BannerStyle.MediumPadded, BannerStyle.HometownTax, BannerStyle.NoPadded, BannerStyle.FullWidth -> PaddingValues(defaultPadding)
    }

    /**
     * Padded styles get a horizontal-only inset with zero vertical padding. The other three styles
     * sit flush, with 0.dp on all sides.
     */
    @Composable
    fun outerPadding(style: BannerStyle): PaddingValues = when(style) {
        BannerStyle.SmallPadded, BannerStyle.MediumPadded -> PaddingValues(horizontal = defaultOuterPadding)
        BannerStyle.HometownTax, BannerStyle.NoPadded, BannerStyle.FullWidth -> PaddingValues(0.dp)
    }

    /**
     * RoundedCornerShape(0) is zero percent on every corner, so FullWidth banners have square
     * corners.
     */
    @Composable
    fun shape(style: BannerStyle): RoundedCornerShape = when(style) {
        BannerStyle.SmallPadded, BannerStyle.HometownTax, BannerStyle.NoPadded -> TravelTheme.radius.small
        BannerStyle.MediumPadded -> TravelTheme.radius.medium
        BannerStyle.FullWidth -> RoundedCornerShape(0)
    }

    /**
     * The caller's modifier comes before clickable, so modifiers such as padding passed in are
     * applied outside the click target. The icon uses small3 size and onCanvasPrimary tint,
     * whatever the banner type.
     */
    @Composable
    fun BannerCloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Close),
            modifier = modifier.clickable{onClick()},
            size = IconSize.small3,
            tint = TravelTheme.colors.onCanvasPrimary,
        )

    val bannerTextStyle: TextStyle
        @Composable
        get() = TravelTheme.typography.bodySmall

    /**
     * Inner padding shared by MediumPadded, HometownTax, NoPadded and FullWidth through padding().
     */
    val defaultPadding: Dp
        @Composable
        get() = TravelTheme.spacing.medium1

    /**
     * Horizontal inset that outerPadding() applies to SmallPadded and MediumPadded.
     */
    val defaultOuterPadding: Dp
        @Composable
        get() = TravelTheme.spacing.medium2

    /**
     * Same theme spacing (small3) that padding() uses for SmallPadded.
     */
    val defaultSpacing: Dp
        @Composable
        get() = TravelTheme.spacing.small3

    /**
     * Read from IconSize directly rather than through TravelTheme, unlike the other defaults here.
     */
    val defaultIconSize: Dp
        @Composable
        get() = IconSize.medium2
}
