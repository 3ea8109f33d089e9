/*
 * Nests private composable values into a preview chain: lambda3 puts lambda2 inside a
 * TravelSurface, and lambda2 shows a single TravelCard in a padded Column.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import D.I_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

/**
 * This body is empty, so the card renders with nothing inside it. The I_2 receiver is never read,
 * which is the warning the suppression covers.
 */
@Suppress("UnusedReceiverParameter")
private val lambda1: @Composable I_2.() -> Unit = {

}

@Suppress("unused")
private val lambda2 = @Composable {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
       TravelCard(
            content = lambda1
        )
    }
}

@Suppress("unused")
private val lambda3 = @Composable {
    TravelSurface(
        content = lambda2
    )
}
