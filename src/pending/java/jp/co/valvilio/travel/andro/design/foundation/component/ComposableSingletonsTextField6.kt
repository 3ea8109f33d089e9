/*
 * Renders the trailing-view samples from lambda_5 inside a TravelSurface, and lambda_6 wraps this
 * content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextField6 {
    val content: @Composable () -> Unit = {
        TravelSurface(content = `ComposableSingletons$TextFieldKt`.lambda_5)
    }
}
