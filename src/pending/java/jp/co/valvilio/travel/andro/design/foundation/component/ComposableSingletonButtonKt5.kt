/*
 * Hands ComposableSingletonButtonKt1_jvm to TravelSurface as its content and adds nothing else.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal val ComposableSingletonButtonKt5_jvm: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonButtonKt1_jvm)
}
