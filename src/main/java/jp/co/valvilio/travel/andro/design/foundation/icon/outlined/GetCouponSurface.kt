/*
 * Preview, drawn with a background, that renders GetCouponIcon inside a TravelSurface for
 * inspection in the IDE.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@Composable
@Preview(showBackground = true)
fun GetCouponSurface() {
    TravelSurface {
        GetCouponIcon()
    }
}
