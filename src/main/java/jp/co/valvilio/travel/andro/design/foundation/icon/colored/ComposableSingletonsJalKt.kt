/*
 * Holds two fixed composable lambdas: the first draws the Jal image, and the second calls the
 * first inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

object ComposableSingletonsJalKt {
    /**
     * FillWidth scales the image to exactly 59.dp wide, so its height follows its aspect ratio;
     * the null description gives it no accessibility text.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        Image(
            Jal,
            null,
            Modifier.width(59.dp),
            contentScale = ContentScale.FillWidth
        )
    }
    internal val lambda_2: @Composable (() -> Unit) = {
        TravelSurface {
            lambda_1()
        }
    }
}
