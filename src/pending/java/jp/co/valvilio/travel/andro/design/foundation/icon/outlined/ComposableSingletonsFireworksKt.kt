/*
 * Keeps two composable lambdas: `lambda-2` renders, inside a TravelSurface, the content held by
 * ComposableSingletonsFireworksKt1.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsFireworksKt {
    /**
     * Reuses the ComposableSingletonsFireworksKt1 lambda instead of defining new content.
     */
    val `lambda-1`: @Composable () -> Unit = ComposableSingletonsFireworksKt1
    val `lambda-2`: @Composable () -> Unit = {
        TravelSurface(content = `lambda-1`)
    }
}
