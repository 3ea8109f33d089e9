/*
 * Wraps breakfastVoucherIcon in a TravelSurface, passing the lambda uncalled so TravelSurface
 * decides when it composes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val breakfastVoucherSurface: @Composable () -> Unit = {
    TravelSurface(content = breakfastVoucherIcon)
}
