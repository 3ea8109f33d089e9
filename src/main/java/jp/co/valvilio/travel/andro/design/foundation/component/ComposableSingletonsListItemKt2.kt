/*
 * Renders two checkbox list items in a padded column, both bound to one remembered Boolean, so
 * toggling either one flips the mark shown on both. The first item reacts to its trailing icon and
 * the second to the whole container. Each passes a remembered lambda that negates the shared flag.
 * `ComposableSingletons$ListItemKt$3` shows this content inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel

// Checkbox list items sharing one checked state, toggled by the trailing icon or by the whole item.
internal object `ComposableSingletons$ListItemKt$2` {

    @Composable
    operator fun invoke() {
        // Starts unchecked and survives recomposition through remember; the value resets if this
        // content leaves composition.
        var isChecked by remember { mutableStateOf(false) }
        Column(modifier = Modifier.padding(8.dp)) {
            // The toggle lambda is remembered once but still reads the current value, because it
            // writes through the delegated state rather than a captured copy.
            TravelListItemCheckbox(
                "ラベル",
                IconResource.ImageVector(Icons.Outlined.Hotel),
                isChecked,
                TravelListItemClickBehaviour.TrailingIcon(remember { { isChecked = !isChecked } }),
            )
            // A Spacer with 8.dp vertical padding and no size is 16.dp tall (8 above plus 8
            // below), so this is the whole gap between the items.
            Spacer(Modifier.padding(vertical = 8.dp))
            TravelListItemCheckbox(
                "ラベル 2",
                IconResource.ImageVector(Icons.Outlined.Hotel),
                isChecked,
                TravelListItemClickBehaviour.Container(remember { { isChecked = !isChecked } }),
            )
        }
    }
}
