package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable

// Preview content: the image alone, and the image placed on a surface.
internal object AmexAmericanExpressLambdas {
    /**
     * Must not call AmexAmericanExpressContent2, which renders this lambda; that would recurse
     * endlessly.
     */
    val lambda1: @Composable () -> Unit = { AmexAmericanExpressContent1() }

    val lambda2: @Composable () -> Unit = { AmexAmericanExpressContent2() }
}
