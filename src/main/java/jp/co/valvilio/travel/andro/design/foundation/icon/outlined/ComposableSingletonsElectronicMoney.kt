package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsElectronicMoney {
    /**
     * One shared instance of the ElectronicMoney icon content. It takes no parameters, and its
     * tint is always Color.Unspecified.
     */
    val lambda1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.ElectronicMoney),
            tint = Color.Unspecified
        )
    }

    /**
     * Wraps lambda1 in TravelSurface. The reference is resolved at call time, so val order is
     * irrelevant.
     */
    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = ComposableSingletonsElectronicMoney.lambda1)
    }
}
