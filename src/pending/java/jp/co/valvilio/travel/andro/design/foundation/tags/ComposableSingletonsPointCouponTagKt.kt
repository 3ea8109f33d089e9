/*
 * Stores point and coupon tag samples as composable lambda values; the odd-numbered lambdas build
 * a padded column of tags, and lambda4 and lambda6 read lambda3 and lambda5 only when they run.
 */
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

// Preview contents for the point and coupon tags; each even lambda wraps the one before it in a surface.
object ComposableSingletonsPointCouponTagKt {

    /**
     * Aliases the top-level value pointCouponTagLambda1 instead of declaring its own body.
     */
    internal val lambda1: @Composable () -> Unit = pointCouponTagLambda1

    /**
     * Likewise aliases the top-level value pointCouponTagLambda2.
     */
    internal val lambda2: @Composable () -> Unit = pointCouponTagLambda2

    /**
     * Padding comes before background, so the 16dp margin stays outside the colored area and the
     * tags sit directly on the background.
     */
    internal val lambda3: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(TravelTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Shows the default point tag above one built with rate 3.0 and maxRate 17.0, with
            // 16dp between them.
            TravelPointTag()
            TravelPointTag(rate = 3.0, maxRate = 17.0)
        }
    }

    /**
     * Because lambda3 is read on each run, any change to lambda3 also shows up here.
     */
    internal val lambda4: @Composable () -> Unit = {
        TravelSurface(content = lambda3)
    }

    internal val lambda5: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(TravelTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One coupon tag built from the integer 2000, inside the same padding, background and
            // spacing as lambda3.
            TravelCouponAdoptingTag(2000)
        }
    }

    internal val lambda6: @Composable () -> Unit = {
        TravelSurface(content = lambda5)
    }

}
