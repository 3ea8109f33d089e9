package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Default-sized chevron icon tinted with the primary on-canvas color.
 */
internal val chevronRightIcon: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(imageVector = Icons.Outlined.ChevronRight), tint = TravelTheme.colors.onCanvasPrimary)
}
