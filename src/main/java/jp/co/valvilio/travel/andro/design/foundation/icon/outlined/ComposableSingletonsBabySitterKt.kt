/*
 * Provides two composable lambdas, each built once, for the outlined BabySitter icon: lambda_1
 * draws it with TravelIcon, and lambda_2 places that same lambda_1 instance inside TravelSurface,
 * so edits to lambda_1 show up in both.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * No tint argument is passed here, so TravelIcon uses its own default, unlike the Bar or Bathtub
 * objects, which pass Color.Unspecified.
 */
object ComposableSingletonsBabySitterKt {


    /**
     * ベビーシッター
     *
     */
    internal val lambda_1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.BabySitter))
    }



    /**
     * ベビーシッター　サーフェス
     *
     */
    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

}
