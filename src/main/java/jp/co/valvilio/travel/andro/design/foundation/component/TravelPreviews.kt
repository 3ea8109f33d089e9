/*
 * Multipreview annotations: one placed on a preview composable renders it once for each @Preview
 * it lists.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

// Multipreview annotations of the design system's component previews.

@Preview(name = "Light", showBackground = true)
annotation class TravelComponentPreview

/**
 * Gives a light render and a dark one, the dark one through the night UI mode.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class TravelThemePreview

/**
 * Gives the same two renders as TravelThemePreview, under another name.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ComponentPreviews
