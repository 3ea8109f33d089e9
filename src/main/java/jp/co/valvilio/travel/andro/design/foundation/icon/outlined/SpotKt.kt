/*
 * Defines a 32 by 32 icon as a plain top-level property rather than an Icons.Outlined extension,
 * cached the same way as the other icons. The getter returns the private field when it is set;
 * otherwise it builds the vector, stores it and returns it. One group holds one even-odd path made
 * of four nested subpaths. A private preview draws the icon inside TravelTheme.
 */
@file:JvmName("SpotKt")

package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter is first read; after that it holds the single built instance.
 */
private var spot: ImageVector? = null

val Spot: ImageVector
    get() = spot ?: ImageVector.Builder(
        name = "Spot",
        defaultWidth = 32f.dp,
        defaultHeight = 32f.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        // group is called with no arguments, so it adds no rotation, scale, translation or clip,
        // and the child path renders exactly as it would without the group.
        group {
            // Under EvenOdd the nested subpaths alternate between filled and empty. The outer
            // shape is filled, the inner outline is cut out, the radius-4 circle is filled again
            // and the radius-2 circle is cut out. The result is a 2-unit outline around a 2-unit
            // ring, and only the nesting decides this, not the order the subpaths are listed in.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The inner outline is listed first: it spans x 8 to 24, with its top at y 5, and
                // tapers to a point at y 26.1882.
                moveTo(8.0002f, 13.0002f)
                curveTo(8.0002f, 17.0552f, 12.9382f, 23.0202f, 16.0002f, 26.1882f)
                curveTo(19.0622f, 23.0202f, 24.0002f, 17.0552f, 24.0002f, 13.0002f)
                curveTo(24.0002f, 8.5822f, 20.4182f, 5.0002f, 16.0002f, 5.0002f)
                curveTo(11.5822f, 5.0002f, 8.0002f, 8.5822f, 8.0002f, 13.0002f)
                close()
                // Outer outline: its top half is a circle of radius 10 around (16, 13), and it
                // closes in a point at (16, 29).
                moveTo(6.0002f, 13.0002f)
                curveTo(6.0002f, 7.4772f, 10.4772f, 3.0002f, 16.0002f, 3.0002f)
                curveTo(21.5222f, 3.0002f, 26.0002f, 7.4772f, 26.0002f, 13.0002f)
                curveTo(26.0002f, 20.0002f, 16.0002f, 29.0002f, 16.0002f, 29.0002f)
                curveTo(16.0002f, 29.0002f, 6.0002f, 20.0002f, 6.0002f, 13.0002f)
                close()
                // A circle of radius 2 around (16, 13).
                moveTo(14.0002f, 12.9998f)
                curveTo(14.0002f, 14.1038f, 14.8952f, 14.9998f, 16.0002f, 14.9998f)
                curveTo(17.1042f, 14.9998f, 18.0002f, 14.1038f, 18.0002f, 12.9998f)
                curveTo(18.0002f, 11.8958f, 17.1042f, 10.9998f, 16.0002f, 10.9998f)
                curveTo(14.8952f, 10.9998f, 14.0002f, 11.8958f, 14.0002f, 12.9998f)
                close()
                // A circle of radius 4 around the same center; the band between radius 2 and
                // radius 4 is what stays filled.
                moveTo(12.0002f, 12.9998f)
                curveTo(12.0002f, 10.7908f, 13.7912f, 8.9998f, 16.0002f, 8.9998f)
                curveTo(18.2082f, 9.0028f, 19.9982f, 10.7918f, 20.0002f, 12.9998f)
                curveTo(20.0002f, 15.2088f, 18.2092f, 16.9998f, 16.0002f, 16.9998f)
                curveTo(13.7912f, 16.9998f, 12.0002f, 15.2088f, 12.0002f, 12.9998f)
                close()
            }
        }
    }.build().also { spot = it }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // The icon is referenced directly rather than through Icons.Outlined, since this property
        // is not an extension.
        Image(imageVector = Spot, contentDescription = null)
    }
}
