package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The same size in sp with the user's font scale divided out, so the text does not grow with it.
 */
val TextUnit.nonScaledSp: TextUnit
    @Composable get() = (value / LocalDensity.current.fontScale).sp
