package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/// Demo: Toggle states — ON/OFF
@Suppress("ktlint:standard:function-naming")
private val toggleLambda1: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // 1. On
        TravelToggle(
            checked = true,
            onCheckedChange = {},
        )

        // 2. Off
        TravelToggle(
            checked = false,
            onCheckedChange = {},
        )

        // 3. On, flag turned off
        TravelToggle(
            checked = true,
            onCheckedChange = {},
            isPublic = false,
        )

        // 4. Off, flag turned off
        TravelToggle(
            checked = false,
            onCheckedChange = {},
            isPublic = false,
        )

        // 5. Disabled, on
        TravelToggle(
            checked = true,
            onCheckedChange = {},
            enabled = false,
        )

        // 6. Disabled, off
        TravelToggle(
            checked = false,
            onCheckedChange = {},
            enabled = false,
        )

    }
}

/// Demo: Toggle states on a surface
@Suppress("ktlint:standard:function-naming")
private val toggleLambda2: @Composable () -> Unit = {
    TravelSurface(content = toggleLambda1)
}
