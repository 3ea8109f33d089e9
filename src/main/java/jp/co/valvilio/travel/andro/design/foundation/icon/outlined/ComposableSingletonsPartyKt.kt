/*
 * Supplies the outlined party icon as two prebuilt composable lambdas, a plain icon and the same
 * icon wrapped by TravelSurface. The object groups both, and the wrapped variant gets its content
 * from the object's first field, so the icon call is written only once.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Passes Color.Unspecified as the tint explicitly instead of relying on TravelIcon's default.
 */
internal val ComposableSingletonsPartyKt_partyLambda_1: @Composable () -> Unit = {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Party),
        tint = Color.Unspecified
    )
}

/**
 * The icon comes only from the object's lambda_1, and the lookup happens when this lambda
 * composes, not when it is defined.
 */
internal val ComposableSingletonsPartyKt_partyLambda_2: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsPartyKt.lambda_1)
}

object ComposableSingletonsPartyKt {
    /**
     * Points at the top-level lambda rather than building a new one.
     */
    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsPartyKt_partyLambda_1

    internal val lambda_2: @Composable () -> Unit = ComposableSingletonsPartyKt_partyLambda_2
}
