/*
 * Card composable that draws a TravelSurface with the given shadow, border, color and shape. The
 * content goes into a full-width column padded by contentPadding. Each styling parameter defaults
 * to TravelCardDefaults, and a preview shows the card inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Preview of a default-styled card with one line of text, rendered inside TravelTheme.
 */
@Composable
@Preview
internal fun PreviewCard() {
    TravelTheme {
        TravelCard(content = {
            BasicText("Hello")
        })
    }
}

@Composable
public fun TravelCard(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = TravelCardDefaults.borderStroke,
    color: Color = TravelCardDefaults.backgroundColor,
    shape: Shape = TravelCardDefaults.shape,
    shadow: ShadowData = TravelCardDefaults.shadow,
    contentPadding: PaddingValues = TravelCardDefaults.contentPadding,
) {
    // Shadow is appended after the caller's modifier chain, so size or padding set by the caller
    // apply before the shadow is drawn.
    TravelSurface(
        modifier = modifier.shadow(data = shadow),
        border = border,
        color = color,
        shape = shape
    ) {
        // The column uses a fresh Modifier rather than the caller's, and its padding sits inside
        // the surface so the border and shape enclose it.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(contentPadding),
            content = content
        )
    }
}
