/*
 * Maps the current window size classes to a device category and uses that category to choose
 * padding. The modifier reads the window info inside composed, so the chosen padding follows
 * window changes, and it leaves the category choice to toAdaptiveDeviceType.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass

/**
 * Both phone categories get phonePadding and both tablet categories get tabletPadding, so
 * orientation does not affect the result.
 */
fun Modifier.adaptivePaddings(
    phonePadding: PaddingValues,
    tabletPadding: PaddingValues
): Modifier = composed {
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val deviceType = adaptiveInfo.windowSizeClass.toAdaptiveDeviceType()
    val paddingValues = when (deviceType) {
        AdaptiveDeviceType.PHONE_PORTRAIT,
        AdaptiveDeviceType.PHONE_LANDSCAPE -> phonePadding

        AdaptiveDeviceType.TABLET_PORTRAIT,
        AdaptiveDeviceType.TABLET_LANDSCAPE -> tabletPadding
    }
    padding(paddingValues)
}

/**
 * Gives the same result as adaptivePaddings under another name.
 */
fun Modifier.adaptivePaddingModifier(
    phonePadding: PaddingValues,
    tabletPadding: PaddingValues
): Modifier = adaptivePaddings(phonePadding, tabletPadding)

/**
 * Checks run in order and the first match wins; any COMPACT height falls through to
 * PHONE_LANDSCAPE, whatever the width.
 */
fun WindowSizeClass.toAdaptiveDeviceType(): AdaptiveDeviceType {
    val widthSizeClass = this.windowWidthSizeClass
    val heightSizeClass = this.windowHeightSizeClass

    val isMediumWidthTablet = widthSizeClass == WindowWidthSizeClass.MEDIUM &&
        heightSizeClass != WindowHeightSizeClass.COMPACT
    if (isMediumWidthTablet) {
        return AdaptiveDeviceType.TABLET_PORTRAIT
    }

    // Example: EXPANDED width with MEDIUM height gives TABLET_LANDSCAPE, while EXPANDED width with
    // COMPACT height skips this check and ends as PHONE_LANDSCAPE.
    val isMediumHeightTablet = heightSizeClass != WindowHeightSizeClass.COMPACT &&
        widthSizeClass == WindowWidthSizeClass.EXPANDED
    if (isMediumHeightTablet) {
        return AdaptiveDeviceType.TABLET_LANDSCAPE
    }

    val isPhonePortrait = widthSizeClass == WindowWidthSizeClass.COMPACT &&
        heightSizeClass != WindowHeightSizeClass.COMPACT
    if (isPhonePortrait) {
        return AdaptiveDeviceType.PHONE_PORTRAIT
    }

    return AdaptiveDeviceType.PHONE_LANDSCAPE
}
