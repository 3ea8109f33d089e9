/*
 * Puts the small ghost button column from ComposableSingletonButtonKt3_jvm inside TravelSurface as
 * its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

internal val ComposableSingletonButtonKt7_jvm: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonButtonKt3_jvm)
}
