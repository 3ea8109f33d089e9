package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable

// Preview content: the icon alone, and the icon placed on a surface.
internal object CashLambdas {
    /**
     * Must not call CashContent2, which already renders this lambda; that would recurse endlessly.
     */
    val lambda1: @Composable () -> Unit = { CashContent1() }

    val lambda2: @Composable () -> Unit = { CashContent2() }
}
