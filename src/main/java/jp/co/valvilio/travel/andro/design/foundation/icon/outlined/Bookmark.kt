/*
 * Defines a 24-by-24 outlined vector icon as an extension property on Icons.Outlined, plus a
 * design-time preview that draws it. On first access the getter builds the ImageVector, stores it
 * in a file-private nullable field, and returns that same instance on every later read. The
 * preview reads the property the same way any caller does.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Only tooling renders this private preview. It wraps the Image in TravelTheme and passes a text
 * description for accessibility.
 */
@Preview("Bookmark")
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Outlined.Bookmark,
            contentDescription = "Bookmark"
        )
    }
}

public val Icons.Outlined.Bookmark: ImageVector
    get() {
        // Once the field is set, the builder below is skipped and the cached instance is returned
        // without being rebuilt.
        if (_bookmark != null) return _bookmark!!
        // Viewport and default size match, so one path unit is one dp at default size: a point at
        // x 12 is drawn 12dp from the left edge.
        _bookmark = ImageVector.Builder(
            name = "Bookmark",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path holds two subpaths. Under EvenOdd, a point inside both is left unpainted,
            // so the contour starting at the second moveTo has the first contour cut out of it,
            // and only the band between the two is filled.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(16.1585f, 16.7305f)
                curveTo(14.5062f, 18.2444f, 12.8262f, 19.4041f, 11.8755f, 20.0237f)
                curveTo(10.9339f, 19.3863f, 9.2908f, 18.1912f, 7.6662f, 16.642f)
                curveTo(5.5155f, 14.6059f, 2.9678f, 11.5163f, 3.0047f, 8.409f)
                curveTo(3.0324f, 6.1958f, 4.9155f, 4.4076f, 7.2047f, 4.4342f)
                curveTo(8.6724f, 4.4519f, 9.9924f, 5.1955f, 10.7401f, 6.426f)
                lineTo(12.0047f, 8.5152f)
                lineTo(13.3155f, 6.4526f)
                curveTo(14.0908f, 5.2397f, 15.4293f, 4.5227f, 16.897f, 4.5315f)
                curveTo(19.1862f, 4.5581f, 21.0324f, 6.3729f, 21.0047f, 8.5861f)
                curveTo(20.9678f, 11.6934f, 18.3462f, 14.721f, 16.1585f, 16.7217f)
                moveTo(16.9062f, 3.0974f)
                curveTo(14.8478f, 3.0797f, 13.0385f, 4.1243f, 12.0324f, 5.7001f)
                curveTo(11.0631f, 4.1066f, 9.2724f, 3.0177f, 7.2139f, 3.0f)
                curveTo(4.0939f, 2.9646f, 1.537f, 5.3814f, 1.5001f, 8.4002f)
                curveTo(1.417f, 15.4115f, 11.8478f, 21.75f, 11.8478f, 21.75f)
                curveTo(11.8478f, 21.75f, 22.417f, 15.624f, 22.4908f, 8.6126f)
                curveTo(22.5278f, 5.6027f, 20.017f, 3.1328f, 16.897f, 3.0974f)
            }
        }.build()
        return _bookmark!!
    }

/**
 * File-private cache for this icon. It stays null until the getter first runs.
 */
private var _bookmark: ImageVector? = null
