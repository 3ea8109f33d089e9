/*
 * Builds a preview column of three labelled rows. Each row pairs a caption with the filled Info
 * icon drawn through TravelIcon. The first row keeps the defaults, the second turns off
 * hideOnLargeFont, and the third turns off scalable, so the rows can be compared side by side.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun previewIconBlock() {
    // Padding comes before background, so the theme background colour fills only the area inside
    // the 16dp padding and leaves the outer margin uncoloured.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(TravelTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row {
            Text("Scale and Hide on Large")
            TravelIcon(
                IconResource.ImageVector(Icons.Filled.Info),
                contentDescription = ""
            )
        }
        Row {
            Text("Scale and Not Hide")
            // This differs from the first row only in hideOnLargeFont.
            TravelIcon(
                IconResource.ImageVector(Icons.Filled.Info),
                contentDescription = "",
                hideOnLargeFont = false
            )
        }
        Row {
            Text("No Scale")
            // Only scalable is overridden here, and hideOnLargeFont keeps its default.
            TravelIcon(
                IconResource.ImageVector(Icons.Filled.Info),
                contentDescription = "",
                scalable = false
            )
        }
    }
}
