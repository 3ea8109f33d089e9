/*
 * Builds a preview of two guest counter cards. lambda2 places lambda1 inside a TravelSurface, and
 * lambda1 stacks the cards in a Column padded by 16 dp, with 16 dp between them. Both cards show a
 * fixed count of 1.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Adult
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle

@Suppress("unused")
private val lambda1 = @Composable {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // onCountChange drops whatever value it receives and count is the constant 1, so any
        // change the card reports never alters what it shows.
        TravelGuestCard(
            title = "Adult",
            count = 1,
            onCountChange = {},
            imageIcon = IconResource.ImageVector(Icons.Outlined.Adult)
        )
        // Only this card passes a contentDescription for its icon. The adult card above leaves
        // that parameter out, so it must be optional.
        TravelGuestCard(
            title = "Room",
            count = 1,
            onCountChange = {},
            imageIcon = IconResource.ImageVector(Icons.Outlined.BedSingle),
            contentDescription = "total room count"
        )
    }
}

@Suppress("unused")
private val lambda2 = @Composable {
    TravelSurface(
        content = lambda1
    )
}
