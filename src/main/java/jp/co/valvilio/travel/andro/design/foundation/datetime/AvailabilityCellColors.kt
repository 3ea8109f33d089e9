/*
 * Holds the two availability cell colors; @Immutable lets Compose treat instances as stable.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class AvailabilityCellColors(
    internal val roomOverLowLimitColor: Color,
    internal val roomNotAvailable: Color
)
