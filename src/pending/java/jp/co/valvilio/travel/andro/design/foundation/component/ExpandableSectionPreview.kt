/*
 * Previews TravelExpandableGeneric inside a TravelSurface, with a remembered Boolean deciding how
 * much content is shown. The same flag goes to the header as onExpand and is read again in the
 * content block, so header and content always see one value.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview(showBackground = true)
@Composable
fun ExpandableSectionPreview() {
    TravelSurface {
        // remember keeps the flag across recompositions; it starts false, so the preview first
        // renders only the headline text.
        var expanded by remember { mutableStateOf(false) }

        // The modifier fills the available width and pads all four sides by the theme's
        // spacing.medium2.
        TravelExpandableGeneric(
            header = { ExpandableSectionPreviewHeader(onExpand = expanded) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(TravelTheme.spacing.medium2),
            content = {
                Column(modifier = Modifier.fillMaxWidth()) {
                    TravelText(
                        text = "Expanded me",
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.headlineLarge,
                    )

                    // The second text is composed only while expanded is true; since expanded is
                    // state read through delegation, any change recomposes this block and adds or
                    // removes the text.
                    if (expanded) {
                        TravelText(
                            text = "Expanded text!\nContent is expanded",
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.headlineLarge,
                        )
                    }
                }
            }
        )
    }
}
