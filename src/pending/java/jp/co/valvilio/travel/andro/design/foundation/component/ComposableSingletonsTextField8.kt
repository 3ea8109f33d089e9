/*
 * Renders the numeric field samples from lambda_7 inside a TravelSurface, and lambda_8 wraps this
 * content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextField8 {
    val content: @Composable () -> Unit = {
        TravelSurface(content = `ComposableSingletons$TextFieldKt`.lambda_7)
    }
}
