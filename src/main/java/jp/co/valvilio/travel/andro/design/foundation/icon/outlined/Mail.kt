/*
 * Builds an outlined envelope icon as a Compose ImageVector on the first read of
 * Icons.Outlined.Mail, caches it in a file-private variable and returns the cached instance
 * afterwards. Two even-odd paths make it up: a V-shaped flap band hanging from the top edge, and
 * an open-topped body frame around the sides and bottom. A preview draws it with Image in the app
 * theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the envelope vector; it is null until the first read of the getter fills it.
 */
private var _mail: ImageVector? = null

val Icons.Outlined.Mail: ImageVector
    get() {
        // A filled cache returns at once, so the two paths are built only while the cache is
        // empty.
        if (_mail != null) return _mail!!

        _mail = ImageVector.Builder(
            name = "Mail",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The first path is the flap: its first contour traces the inner V and its second the
            // outer V, and even-odd cuts the inner V out of the outer one.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner V: its top edge runs at y 7 from x 6.41 to 25.59 and meets at a rounded
                // point near (16, 16.2); the outer V tops out at y 5 and bottoms at (16, 18.17),
                // so the band is about 2 units deep.
                moveTo(25.5862f, 7.0f)
                lineTo(16.7072f, 15.879f)
                curveTo(16.3172f, 16.269f, 15.6832f, 16.269f, 15.2932f, 15.879f)
                lineTo(6.4142f, 7.0f)
                horizontalLineTo(25.5862f)
                close()
                moveTo(13.8792f, 17.293f)
                curveTo(14.4642f, 17.878f, 15.2322f, 18.17f, 16.0002f, 18.17f)
                curveTo(16.7682f, 18.17f, 17.5362f, 17.878f, 18.1212f, 17.293f)
                lineTo(28.7072f, 6.707f)
                lineTo(28.9262f, 6.488f)
                curveTo(28.6982f, 5.633f, 27.9272f, 5.0f, 27.0002f, 5.0f)
                horizontalLineTo(5.0002f)
                curveTo(4.0732f, 5.0f, 3.3022f, 5.633f, 3.0742f, 6.488f)
                lineTo(3.2932f, 6.707f)
                lineTo(13.8792f, 17.293f)
                close()
            }
            // The second path is the body: sides from x 3 to 5 and from 27 to 29, and a bottom
            // from y 25 to 27 with outer corners of radius 2. Each side's top ends in a slope from
            // y 9.24 to 11.24. As a single contour, the even-odd rule removes nothing here.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(27.0f, 11.2422f)
                verticalLineTo(25.0002f)
                horizontalLineTo(5.0f)
                verticalLineTo(11.2422f)
                lineTo(3.0f, 9.2422f)
                verticalLineTo(25.0002f)
                curveTo(3.0f, 26.1042f, 3.896f, 27.0002f, 5.0f, 27.0002f)
                horizontalLineTo(27.0f)
                curveTo(28.104f, 27.0002f, 29.0f, 26.1042f, 29.0f, 25.0002f)
                verticalLineTo(9.2422f)
                lineTo(27.0f, 11.2422f)
                close()
            }
        }.build()

        return _mail!!
    }

@Preview
@Composable
private fun IconPreview() {
    // Image paints the path's grey fill unchanged, with a null content description.
    TravelTheme { Image(imageVector = Icons.Outlined.Mail, contentDescription = null) }
}
