/*
 * Builds a preview of two plan status cards stacked at the top left. lambda4 places lambda3 in a
 * TravelSurface, and lambda3 stacks two TravelPlanStatusCard calls with a Spacer between them.
 * Each card receives its own content lambda, and each lambda wraps a single TravelText in a
 * Column.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import D.I_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText

@Suppress("unused")
private val lambda1: @Composable I_2.() -> Unit = {
    Column {
        TravelText(
            text = "Travel Plan Status Card (withou TravelExpandedPlanStatusTag)",
        )
    }
}

/**
 * The text is identical to lambda1's, so the two cards in the preview look the same.
 */
@Suppress("unused")
private val lambda2: @Composable I_2.() -> Unit = {
    Column {
        TravelText(
            text = "Travel Plan Status Card (withou TravelExpandedPlanStatusTag)",
        )
    }
}

@Suppress("unused")
private val lambda3 = @Composable {
    // The explicit Modifier, Arrangement.Top and Alignment.Start match Column's own defaults, so
    // this is a plain default stack.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TravelPlanStatusCard(
            content = lambda1
        )

        // This fixed 10 dp gap is the only spacing between the cards, because this Column sets no
        // spacedBy arrangement, unlike the other previews.
        Spacer(Modifier.height(10.dp))

        TravelPlanStatusCard(
            content = lambda2
        )

    }
}

@Suppress("unused")
private val lambda4 = @Composable {
    TravelSurface(
        content = lambda3
    )
}
