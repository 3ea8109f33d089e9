/*
 * Draws a reviewer avatar: a circle in the given color holding a tinted icon. The circle's size
 * and spacing come from TravelTheme, while the icon itself is a fixed 36dp.
 */
package app.compose.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview(showBackground = true)
@Composable
fun PreviewProviderDetailReviewerAvatarIcon() {
    TravelTheme {
    }
}

/**
 * The clip comes before the background, so the color only fills the rounded shape. The padding
 * comes after the background, so it moves only the icon down by small3 and leaves the colored
 * circle whole.
 */
@Composable
fun ProviderDetailReviewerAvatarIcon(
    color: Color,
    icon: ImageVector,
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier
        .size(TravelTheme.iconSize.extraLarge1)
        .clip(TravelTheme.radius.full)
        .background(color)
        .padding(top = TravelTheme.spacing.small3),
    contentAlignment = Alignment.Center
) {
    // ContentScale.Crop fills the 36dp box. The tint replaces the vector's own colors with
    // onCanvasPlaceHolder, so only the color argument changes between reviewer types.
    Image(
        imageVector = icon,
        contentDescription = "",
        modifier = Modifier.size(36.dp),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(TravelTheme.colors.onCanvasPlaceHolder)
    )
}
