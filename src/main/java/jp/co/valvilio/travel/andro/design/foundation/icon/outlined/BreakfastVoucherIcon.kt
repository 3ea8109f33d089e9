/*
 * Draws the outlined breakfast voucher vector through TravelIcon. No tint is passed, so
 * TravelIcon's own default tint applies, and breakfastVoucherSurface reuses this lambda.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal val breakfastVoucherIcon: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.BreakfastVoucher))
}
