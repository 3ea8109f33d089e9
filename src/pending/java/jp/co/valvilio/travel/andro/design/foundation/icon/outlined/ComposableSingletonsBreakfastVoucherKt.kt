package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Tint is fixed to Color.Unspecified; unlike the icons above, no surface lambda wraps this one.
 */
internal val breakfastVoucherIcon: @Composable () -> Unit =
    {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.BreakfastVoucher), tint = Color.Unspecified)
    }
