/*
 * Shows two radio-button list items with a hotel icon, each keeping its own remembered selected
 * flag that its click toggles. The first item routes clicks through
 * TravelListItemClickBehaviour.TrailingIcon and the second through Container, so the pair
 * contrasts the two click targets. The flags are independent, so both items can be selected at
 * once.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel

@Composable
internal fun ListItemLambda4() {
    // remember keeps each flag across recompositions; reading .value inside an item subscribes it,
    // so a toggle recomposes that row. Both start unselected.
    val firstSelected = remember { mutableStateOf(false) }
    val secondSelected = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The handler flips the flag, so clicking a selected item clears it again.
        TravelListItemRadioButton(
            label = "ラベル",
            leadingIcon = IconResource.ImageVector(imageVector = Icons.Outlined.Hotel),
            isSelected = firstSelected.value,
            onClick = TravelListItemClickBehaviour.TrailingIcon(
                onClick = { firstSelected.value = !firstSelected.value }
            )
        )
        // An empty Spacer with 8.dp vertical padding on top and bottom gives 16.dp of height
        // between the rows.
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        TravelListItemRadioButton(
            label = "ラベル 2",
            leadingIcon = IconResource.ImageVector(imageVector = Icons.Outlined.Hotel),
            isSelected = secondSelected.value,
            onClick = TravelListItemClickBehaviour.Container(
                onClick = { secondSelected.value = !secondSelected.value }
            )
        )
    }
}
