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
object ComposableSingletonsBedTwinKt {


    /**
     * ベッドタイプ　2台
     *
     */
    internal val lambda_1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.BedTwin), tint = Color.Unspecified)
    }



    /**
     * ベッドタイプ　2台　サーフェス
     *
     */
    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

}

/**
 * No tint is passed, so TravelIcon's default tint applies.
 */
internal val bedTwinIcon: @Composable () -> Unit =
    {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.BedTwin))
    }

/**
 * Reuses bedTwinIcon, so icon edits carry into this surface.
 */
internal val bedTwinSurface: @Composable () -> Unit =
    {
        TravelSurface(content = bedTwinIcon)
    }
