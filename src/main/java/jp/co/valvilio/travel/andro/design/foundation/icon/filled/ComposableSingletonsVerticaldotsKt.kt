package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

// Composable lambdas for the icon preview: the icon alone, and the icon on a surface
internal object ComposableSingletonsVerticaldotsKt {

    /**
     * Preview content for Verticaldots; lambda2 reuses this same lambda, so a change here shows in
     * both previews.
     */
    val lambda1: @Composable () -> Unit = {
        TravelIcon(
            IconResource.ImageVector(Icons.Filled.Verticaldots)
        )
    }

    /**
     * The same icon drawn inside TravelSurface, built from lambda1 rather than a second TravelIcon
     * call.
     */
    val lambda2: @Composable () -> Unit = {
        TravelSurface(
            content = lambda1
        )
    }
}
