package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/// Demo: Positions, pointing down
@Suppress("ktlint:standard:function-naming")
internal val lambda1: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Left
        TravelTooltip(
            text = "ラベルまたは説明文",
            direction = TooltipDirection.DOWN,
            position = TooltipPosition.Left,
        )

        // Default direction and position
        TravelTooltip(
            text = "ラベルまたは説明文",
        )

        // Right
        TravelTooltip(
            text = "ラベルまたは説明文",
            direction = TooltipDirection.DOWN,
            position = TooltipPosition.Right,
        )
    }

}
