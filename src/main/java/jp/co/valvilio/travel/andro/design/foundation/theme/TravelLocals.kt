package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.runtime.staticCompositionLocalOf

// Defaults when no TravelTheme is above: the app's own token sets.
val LocalAlpha = staticCompositionLocalOf { Alpha }

val LocalSpacing = staticCompositionLocalOf { Spacing }

val LocalIconSize = staticCompositionLocalOf { IconSize }
