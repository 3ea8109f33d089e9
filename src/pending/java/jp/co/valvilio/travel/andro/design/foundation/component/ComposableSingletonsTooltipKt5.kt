package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/// Demo: Positions, pointing up
@Suppress("ktlint:standard:function-naming")
internal val lambda5: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        //LEFT
        TravelTooltip(
            text = "ラベルまたは説明文",
            direction = TooltipDirection.UP,
            position = TooltipPosition.Left,
        )
        //CENTER
        TravelTooltip(
            text = "ラベルまたは説明文",
            direction = TooltipDirection.UP,
            position = TooltipPosition.Center,
        )

        //RIGHT
        TravelTooltip(
            text = "ラベルまたは説明文",
            direction = TooltipDirection.UP,
            position = TooltipPosition.Right,
        )
    }

}
