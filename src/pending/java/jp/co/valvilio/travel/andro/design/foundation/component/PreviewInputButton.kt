/*
 * Lays out TravelInputButton variants in a white column: a button with a leading icon, a selected
 * one, a disabled one, and an active one wrapped by a count badge. All onClick handlers toggle one
 * shared remembered selected flag.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.ArrowDown
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Filter

@Composable
internal fun previewInputButtonContent() {
    // The selected flag is remembered across recompositions, starts true, and is flipped by each
    // button's onClick below.
    var selected by remember { mutableStateOf(true) }

    // Background comes before padding here, so white also fills the 16dp padded margin.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TravelInputButton(
            text = "AAA",
            onClick = { selected = !selected },
            icon = IconResource.ImageVector(Icons.Filled.Filter)
        )

        // This button passes the literal true for selected, so it always shows the selected style.
        TravelInputButton(
            text = "最新順",
            onClick = { selected = !selected },
            trailingIcon = IconResource.ImageVector(Icons.Filled.ArrowDown),
            selected = true
        )

        // The enabled flag is set to false to show the disabled style, with the same trailing
        // ArrowDown icon.
        TravelInputButton(
            text = "最新順",
            onClick = { selected = !selected },
            trailingIcon = IconResource.ImageVector(Icons.Filled.ArrowDown),
            enabled = false
        )
        // The badge receives the button through its content slot and shows BadgeType.Count(3). It
        // uses TravelInputButtonDefaults.iconBadgePadding as the offset on both axes, plus an
        // outer 4dp padding.
        TravelBadge(
            modifier = Modifier.padding(4.dp),
            badgeType = BadgeType.Count(3),
            offsetX = TravelInputButtonDefaults.iconBadgePadding,
            offsetY = TravelInputButtonDefaults.iconBadgePadding,
            content = {
                TravelInputButton(
                    text = "最新順",
                    onClick = { selected = !selected },
                    icon = IconResource.ImageVector(Icons.Filled.Filter),
                    active = true
                )
            }
        )
    }
}
