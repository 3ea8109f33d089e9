/*
 * Renders two accordion list items in an 8.dp-padded column that differ only in label and a
 * Boolean argument, true for the first and false for the second. Both get a remembered no-op
 * click, so tapping never changes that Boolean and each item keeps its state. Each item's content
 * lambda calls an object's extension invoke on z_2, and both of those bodies are empty.
 * `ComposableSingletons$ListItemKt$17` wraps this content in TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel

// Accordion list items, one expanded and one collapsed.
internal object `ComposableSingletons$ListItemKt$16` {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(8.dp)) {
            TravelListItemAccordion(
                "ラベル",
                IconResource.ImageVector(Icons.Outlined.Hotel),
                true,
                onClick = remember { {} },
            ) {
                // with supplies the object as dispatch receiver. The content lambda's own z_2
                // receiver supplies the extension receiver that the member extension invoke
                // requires.
                with(`ComposableSingletons$ListItemKt$14`) { invoke() }
            }
            // 8.dp vertical padding on an unsized Spacer gives a 16.dp gap.
            Spacer(Modifier.padding(vertical = 8.dp))
            TravelListItemAccordion(
                "ラベル 2",
                IconResource.ImageVector(Icons.Outlined.Hotel),
                false,
                onClick = remember { {} },
            ) {
                // Same pattern with a separate object, whose invoke is also empty.
                with(`ComposableSingletons$ListItemKt$15`) { invoke() }
            }
        }
    }
}
