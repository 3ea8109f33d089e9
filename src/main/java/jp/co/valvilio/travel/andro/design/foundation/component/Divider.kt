/*
 * Draws horizontal divider lines in several variants, each pairing a thickness from
 * TravelDividerDefaults with a color from those defaults or the theme. TravelDivider either draws
 * one plain line or splits the line around a centred text label. The caller's modifier goes to the
 * Row when a label is shown and to the single line otherwise. The preview stacks each variant
 * inside TravelTheme at 360dp width.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview(name = ":foundation:Dividers", widthDp = 360)
@ExcludeFromJacocoGeneratedReport
@Composable
fun PreviewDividers() {
    TravelTheme {
        Column(
            modifier = Modifier
                .background(TravelTheme.colors.canvas)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
        ) {
            TravelDivider()
            TravelDivider(text = "Default")
            CardDivider()
            SectionDivider()
        }
    }
}

@Composable
fun TravelDivider(modifier: Modifier = Modifier, text: String? = null) {
    // Both null and "" fall through to the plain single line, so an empty label never leaves a gap
    // between two line halves.
    if (!text.isNullOrEmpty()) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // The unweighted label is measured first; the two weighted lines then split the width
            // that is left equally, e.g. a 328dp Row with a 100dp label leaves each line up to
            // 114dp.
            HorizontalDivider(
                modifier = Modifier.weight(1f, fill = false),
                thickness = TravelDividerDefaults.thickness.DefaultWithText,
                color = TravelDividerDefaults.color
            )
            // The 12dp padding sits inside the 240dp cap, so the text itself gets at most 240 −
            // 2×12 = 216dp before wrapping.
            Text(
                text = text,
                style = TravelTheme.typography.labelMedium,
                modifier = Modifier
                    .sizeIn(minWidth = 0.dp, maxWidth = 240.dp)
                    .padding(horizontal = 12.dp),
                color = TravelTheme.colors.onCanvasPlaceHolder,
                textAlign = TextAlign.Center
            )
            HorizontalDivider(
                modifier = Modifier.weight(1f, fill = false),
                thickness = TravelDividerDefaults.thickness.DefaultWithText,
                color = TravelDividerDefaults.color
            )
        }
    } else {
        // An unlabelled divider uses the Default thickness instead of DefaultWithText.
        HorizontalDivider(
            modifier = modifier,
            thickness = TravelDividerDefaults.thickness.Default,
            color = TravelDividerDefaults.color
        )
    }
}

@Composable
fun CardDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier,
        thickness = TravelDividerDefaults.thickness.Card,
        color = TravelDividerDefaults.color
    )
}

@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // Unlike the other variants, it takes its color from the theme's canvasHigh instead of the
    // shared divider color.
    HorizontalDivider(
        modifier = modifier,
        thickness = TravelDividerDefaults.thickness.Section,
        color = TravelTheme.colors.canvasHigh
    )
}
