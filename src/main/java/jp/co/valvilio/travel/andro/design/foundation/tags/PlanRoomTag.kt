/*
 * Three composables draw room-related labels by passing the shared TravelTag an outline style.
 * They differ only in colours: the room-type tag uses the theme primary colour for label and
 * border, while the bath/toilet and room-size tags both use onCanvasPrimary. All three sit on
 * canvasLow. The previews wrap each tag in TravelTheme with sample text.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * DLS Tag (Room Type, BathToilet Type, Room Size)
 */

@Composable
fun TravelRoomTypeTag(
    textString: String,
    modifier: Modifier = Modifier
) {
    // The border reuses the label colour at alpha 0.8, so the outline looks slightly softer than
    // the text. The two sibling tags follow the same rule.
    TravelTag(
        text = textString,
        modifier = modifier,
        type = TagType.Outline(
            labelColor = TravelTheme.colors.primary,
            backgroundColor = TravelTheme.colors.canvasLow,
            borderColor = TravelTheme.colors.primary.copy(alpha = 0.8f)
        )
    )
}

@Composable
fun TravelBathToiletTypeTag(
    textString: String,
    modifier: Modifier = Modifier
) {
    // These colours match TravelRoomSizeTag exactly, so only the room-type tag looks different
    // (primary instead of onCanvasPrimary).
    TravelTag(
        text = textString,
        modifier = modifier,
        type = TagType.Outline(
            labelColor = TravelTheme.colors.onCanvasPrimary,
            backgroundColor = TravelTheme.colors.canvasLow,
            borderColor = TravelTheme.colors.onCanvasPrimary.copy(alpha = 0.8f)
        )
    )
}

@Composable
fun TravelRoomSizeTag(
    textString: String,
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = textString,
        modifier = modifier,
        type = TagType.Outline(
            labelColor = TravelTheme.colors.onCanvasPrimary,
            backgroundColor = TravelTheme.colors.canvasLow,
            borderColor = TravelTheme.colors.onCanvasPrimary.copy(alpha = 0.8f)
        )
    )
}

@Preview(name = "RoomType")
@Composable
fun PreviewTravelRoomTypeTag() {
    TravelTheme {
        // The LoremIpsum values sequence is joined with spaces into one sample label string.
        TravelRoomTypeTag(
            textString = LoremIpsum(3).values.joinToString(" ")
        )
    }
}

@Preview(name = "BathToiletType")
@Composable
fun PreviewTravelBathToiletTypeTag() {
    TravelTheme {
        TravelBathToiletTypeTag(
            textString = LoremIpsum(2).values.joinToString(" ")
        )
    }
}

@Preview(name = "Room Size")
@Composable
fun PreviewTravelRoomSizeTag() {
    TravelTheme {
        // A fixed value with its unit shows the room-size format instead of placeholder words.
        TravelRoomSizeTag(
            textString = "30m²"
        )
    }
}
