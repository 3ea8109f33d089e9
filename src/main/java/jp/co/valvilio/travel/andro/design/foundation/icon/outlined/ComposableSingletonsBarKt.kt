package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Both lambdas are built once and shared. lambda_2 wraps lambda_1 in TravelSurface, so changing
 * the icon or its Color.Unspecified tint changes both.
 */
object ComposableSingletonsBarKt {


    /**
     * バー
     *
     */
    internal val lambda_1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.Bar), tint = Color.Unspecified)
    }



    /**
     * バー　サーフェス
     *
     */
    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

}
