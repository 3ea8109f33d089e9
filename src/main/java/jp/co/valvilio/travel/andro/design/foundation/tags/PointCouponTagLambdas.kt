package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Composable lambdas of the point tags, laid out alone and wrapped in a surface.
 */
internal object PointCouponTagLambdas {
    /**
     * Padding comes before background in the chain, so the 16dp margin lies outside the colored
     * area. The same 16dp also spaces the tags apart.
     */
    internal val lambda1: @Composable () -> Unit = {
        val spaceP = 16.dp
        Column(
            modifier = Modifier
                .padding(spaceP)
                .background(TravelTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(spaceP),
        ) {
            TravelPointTag()
            // This call sets ratio to 3.0, while the one above keeps the default.
            TravelPointTag(ratio = 3.0)
        }
    }
    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(
            content = lambda1,
        )
    }
}
