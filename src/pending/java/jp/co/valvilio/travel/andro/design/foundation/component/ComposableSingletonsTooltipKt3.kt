package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning

/// Demo: Warning tooltips
@Suppress("ktlint:standard:function-naming")
internal val lambda3: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {

        //LEFT
        TravelTooltip(
            text = "ラベルまたは説明文",
            warning = true,
            position = TooltipPosition.Left
        )
        //DEFAULT POSITION
        TravelTooltip(
            text = "ラベルまたは説明文",
            warning = true,
        )
        //RIGHT
        TravelTooltip(
            text = "ラベルまたは説明文",
            warning = true,
            position = TooltipPosition.Right
        )
        //WARNING ICON
        TravelTooltip(
            text = "ラベルまたは説明文",
            warning = true,
            position = TooltipPosition.Left,
            anchorIcon = IconResource.ImageVector(Icons.Filled.Warning)
        )
    }
}
