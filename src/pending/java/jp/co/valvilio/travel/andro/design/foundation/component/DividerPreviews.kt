/*
 * Shows one of each divider form in a padded, evenly spaced column, and the two preview
 * annotations render it twice: once on white and once on black in night mode.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(
    name = "light",
    group = "Dividers",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Preview(
    name = "dark",
    group = "Dividers",
    showBackground = true,
    backgroundColor = 0xFF000000,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewDividers() {
    TravelSurface {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            TravelDivider()

            TravelDivider(
                primaryText = "This is the center alignment what we expected"
            )

            // An empty primaryText is placed after the no-text divider above so the two results
            // can be compared side by side.
            TravelDivider(
                primaryText = ""
            )

            TravelDivider(
                modifier = Modifier.padding(20.dp)
            )

            // Outer padding and a label are applied together here, where the earlier entries set
            // only one of them.
            TravelDivider(
                modifier = Modifier.padding(10.dp),
                primaryText = "test"
            )

            SectionDivider()

            CardDivider()
        }
    }
}
