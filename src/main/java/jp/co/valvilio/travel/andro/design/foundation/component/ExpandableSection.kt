/*
 * Stacks caller content above an expand control in one Column and animates that Column's size
 * whenever the content changes height. The layout keeps no expanded or collapsed state, so the
 * caller decides what to emit in content and what the expand control does. Both preview functions
 * feed it plain Text items inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@ExcludeFromJacocoGeneratedReport
@Composable
fun TravelExpandableLayoutPreview() {
    TravelTheme {
        TravelExpandableGeneric(
            expandButton = {
                Text("expand button Lorum Ipsum Lorum Ipsum Lorum Ipsum")
            },
            modifier = Modifier
                .background(TravelTheme.colors.canvas)
                .padding(16.dp)
        ) {
            Text("item Lorum Ipsum Lorum ")
            Text("item 2 Ipsum Lorum Ipsum ")
        }
    }
}

@Composable
fun TravelExpandableGeneric(
    expandButton: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // animateContentSize is the outermost modifier, so the animated size includes the caller's
    // padding and background, and both grow and shrink with the content.
    Column(
        modifier = Modifier
            .animateContentSize()
            .then(modifier)
    ) {
        // Content is emitted first, so the expand control always sits at the bottom and moves down
        // as the content grows.
        content()
        expandButton()
    }
}

@Preview(name = ":foundation:ExpandableChipsLayout", widthDp = 360, showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
fun TravelExpandableChipsLayoutPreview() {
    TravelTheme {
        // The chips layout itself is the search filter's (FilterComposables); the chips are shown
        // here in the generic expandable layout.
        TravelExpandableGeneric(
            expandButton = { Text("chip 6") },
            modifier = Modifier
                .background(TravelTheme.colors.canvas)
                .padding(horizontal = 16.dp)
        ) {
                // These items stack vertically in the Column, one per row, rather than wrapping
                // side by side.
                Text("chip Lorum Ipsum Lorum")
                Text("chip 5")
                Text("chip Lorum Ipsum Lorum Ipsum")
                Text("chip Lorum Ipsum Lorum")
        }
    }
}
