/*
 * Supplies theme-based defaults for a toggle switch: a full colour set, an icon for each checked
 * state, and a ripple picked by checked state and night mode. Each function is composable because
 * it reads TravelTheme.colors or isNightMode(), so it can only be called during composition, and
 * results follow the current theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelToggleOffRipple
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelToggleOnRipple

object TravelToggleDefaults {
    /**
     * Arguments are passed to SwitchColors by position, and every one is a Color, so the parameter
     * order here must match that constructor's order. Swapping two lines would still compile but
     * silently swap the colours on screen.
     */
    @Composable
    fun colors(
        containerColor: Color = TravelTheme.colors.canvasLow,
        checkedThumbColor: Color = TravelTheme.colors.primary,
        checkedTrackColor: Color = TravelTheme.colors.primary,
        checkedBorderColor: Color = TravelTheme.colors.primary,
        uncheckedContainerColor: Color = TravelTheme.colors.canvasVariantHigh,
        uncheckedTrackColor: Color = TravelTheme.colors.canvasHigh,
        uncheckedBorderColor: Color = TravelTheme.colors.outlineVariant,
        uncheckedThumbColor: Color = TravelTheme.colors.onPrimary,
        disabledContainerColor: Color = TravelTheme.colors.canvasLow,
        disabledCheckedThumbColor: Color = TravelTheme.colors.onDisabled,
        disabledCheckedTrackColor: Color = TravelTheme.colors.onDisabled,
        disabledUncheckedThumbColor: Color = TravelTheme.colors.onDisabled,
        disabledUncheckedTrackColor: Color = TravelTheme.colors.disabled,
        disabledBorderColor: Color = TravelTheme.colors.canvasHigh,
        disabledCheckedBorderColor: Color = TravelTheme.colors.outlineVariant,
        disabledUncheckedBorderColor: Color = TravelTheme.colors.onPrimary,
    ) = SwitchColors(
        containerColor,
        checkedThumbColor,
        checkedTrackColor,
        checkedBorderColor,
        uncheckedContainerColor,
        uncheckedTrackColor,
        uncheckedBorderColor,
        uncheckedThumbColor,
        disabledContainerColor,
        disabledCheckedThumbColor,
        disabledCheckedTrackColor,
        disabledUncheckedThumbColor,
        disabledUncheckedTrackColor,
        disabledBorderColor,
        disabledCheckedBorderColor,
        disabledUncheckedBorderColor
    )

    /**
     * Callers can pass the toggle's checked value straight in and get Check when true and Close
     * when false. A new IconResource.ImageVector is built on every call.
     */
    @Composable
    fun defaultIcon(checked: Boolean) = if (checked) {
        IconResource.ImageVector(Icons.Outlined.Check)
    } else {
        IconResource.ImageVector(Icons.Outlined.Close)
    }

    /**
     * The ripple is chosen by checked state, and isNightMode() is passed to it so the ripple
     * matches the light or dark theme. The opt-in annotation allows experimental Material 3 API in
     * this call.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ripple(checked: Boolean) = if (checked) {
        TravelToggleOnRipple(isNightMode())
    } else {
        TravelToggleOffRipple(isNightMode())
    }
}
