package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Small chevron icon tinted with the primary on-canvas color.
 */
internal val smallChevronRightIcon: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(imageVector = Icons.Outlined.ChevronRight), size = TravelTheme.iconSize.small2, tint = TravelTheme.colors.onCanvasPrimary)
}
