/*
 * Two composable lambdas for the outlined bold chevron-right vector: a bare TravelIcon, and that
 * icon inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Passes no tint, so TravelIcon's default tint applies.
 */
internal val boldChevronRightIcon: @Composable () -> Unit =
    {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.BoldChevronRight))
    }

/**
 * Reuses boldChevronRightIcon as content rather than building a new icon.
 */
internal val boldChevronRightSurface: @Composable () -> Unit =
    {
        TravelSurface(content = boldChevronRightIcon)
    }
