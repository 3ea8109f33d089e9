package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/// Demo: BACKGROUND
@Suppress("ktlint:standard:function-naming")
private val lambda6: @Composable () -> Unit = {
    TravelSurface(content = lambda5)
}
