package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable

// Preview content: the image alone, and the image placed on a surface.
internal object AnaLambdas {
    /**
     * Must not call AnaContent2, which already renders this lambda; that would recurse endlessly.
     */
    val lambda1: @Composable () -> Unit = { AnaContent1() }

    val lambda2: @Composable () -> Unit = { AnaContent2() }
}
