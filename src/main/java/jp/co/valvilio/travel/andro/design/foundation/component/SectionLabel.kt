/*
 * Draws a single-line section heading, optionally followed by a localized mandatory tag.
 * SectionLabel places the text and the tag in a full-width row, and MandatoryTag builds an
 * outlined TravelTag from the theme's accent colors. The two previews wrap each piece in
 * TravelTheme, which supplies the theme values that the default parameters read.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Defaults for color and style come from TravelTheme, so callers must be inside TravelTheme when
 * they rely on them; the style is bodyMedium made bold.
 */
@Composable
fun SectionLabel(
    label: String,
    isMandatory: Boolean,
    modifier: Modifier = Modifier,
    color:Color = TravelTheme.colors.onCanvasPrimary,
    style:TextStyle = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        // horizontal arrangement supplied by the theme
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TravelText(
            text = label,
            modifier = Modifier.weight(1f, fill = false),
            style = style,
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // When the field is optional the tag is left out entirely rather than hidden, so the row
        // has one child and spacedBy adds no gap.
        if (isMandatory) {
            MandatoryTag()
        }
    }
}

@Preview
@Composable
fun PreviewMandatoryTag() {
    TravelTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            MandatoryTag()
        }
    }
}

/**
 * Private, so only SectionLabel and the preview in this file draw it.
 */
@Composable
private fun MandatoryTag(
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = stringResource(R.string.label_mandatory_tag),
        type = TagType.Outline(
            labelColor = TravelTheme.colors.accentPrimary,
            fontWeight = FontWeight.Normal,
            backgroundColor = TravelTheme.colors.canvasLow,
            borderStroke = BorderStroke(Thickness.Default, TravelTheme.colors.accentPrimary.copy(alpha = 0.8f)),
        ),
        modifier = modifier
    )
}

@Preview
@Composable
fun PreviewSectionLabel() {
    TravelTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            SectionLabel(
                label = "Sample Room Labels",
                isMandatory = true,
            )
        }
    }
}
