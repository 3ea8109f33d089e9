package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import J0.j
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import m0.p_2

internal object AnaContent1 {
    @Composable
    operator fun invoke() {
        // A null description makes accessibility services skip this image as purely decorative.
        Image(
            ana,
            contentDescription = null,
            modifier = d_2.s(p_2.d, 59),
            contentScale = j.d,
        )
    }
}
