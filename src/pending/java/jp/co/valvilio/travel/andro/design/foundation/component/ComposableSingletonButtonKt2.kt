/*
 * Hands ComposableSingletonButtonKt9_jvm to TravelSurface as its content and adds nothing else.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal val ComposableSingletonButtonKt2_jvm: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonButtonKt9_jvm)
}
