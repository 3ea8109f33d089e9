/*
 * Draws a right-aligned ghost button that flips a caller-owned Boolean between expanded and
 * collapsed. The label and chevron both read expandedState, so toggling it recomposes the button
 * with the other pair. When collapsed it shows the "see all items" text with a down chevron, and
 * when expanded it shows the collapse text with an up chevron. Because the state is passed in, the
 * list it controls can read the same value.
 */
package app.search.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.search.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class FilterExpandButton(
    private val expandedState: MutableState<Boolean>
) {
    /**
     * The ColumnScope receiver is required by align, so this can only be invoked inside a Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        TravelGhostButton(
            textString = if (!expandedState.value) {
                stringResource(R.string.selectedFilterItemList_expandToSeeAllItems)
            } else {
                stringResource(R.string.selectedFilterItemList_collapse)
            },
            // toggles between the expanded and collapsed list
            onClick = remember { { expandedState.value = !expandedState.value } },
            modifier = Modifier
                .padding(vertical = TravelTheme.spacing.medium2)
                .align(Alignment.End)
                .testTag("homeFilterExpandButton"),
            trailingIcon = if (expandedState.value) {
                IconResource.ImageVector(Icons.Outlined.ChevronUp)
            } else {
                IconResource.ImageVector(Icons.Outlined.ChevronDown)
            },
        )
    }
}
