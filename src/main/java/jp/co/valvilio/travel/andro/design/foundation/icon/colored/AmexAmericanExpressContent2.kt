/*
 * Shows the AmexAmericanExpress image on a TravelSurface by handing it
 * AmexAmericanExpressLambdas.lambda1, which calls AmexAmericanExpressContent1; lambda2 there calls
 * this object.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object AmexAmericanExpressContent2 {
    @Composable
    operator fun invoke() {
        TravelSurface(content = AmexAmericanExpressLambdas.lambda1)
    }
}
