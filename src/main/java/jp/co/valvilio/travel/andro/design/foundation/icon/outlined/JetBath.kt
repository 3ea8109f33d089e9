/*
 * Defines the JetBath vector on Icons.Outlined, with two previews. The getter builds the image
 * once, stores it in the file-private _jetbath field and returns that field on every later read,
 * so all callers share one instance. Seven paths, filled in opaque dark gray on a 32 by 32
 * viewport, draw the following: a small solid circle, two rings, a wide bar joined to a rounded U
 * band beneath it, a hooked upright on the left, a notched shape on the right and an arch. Paths
 * that need a hole set PathFillType.EvenOdd; the others keep the default fill type.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.ComponentPreviews
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Preview of Icons.Outlined.JetBath inside TravelSurface.
 */
@ComponentPreviews
@Composable
fun JetBathPreview() {
    TravelTheme {
        TravelSurface {
            // Tint is set explicitly to Color.Unspecified instead of TravelIcon's default tint.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.JetBath),
                tint = Color.Unspecified,
            )
        }
    }
}

public val Icons.Outlined.JetBath: ImageVector
    get() {
        if (_jetbath != null) {
            // _jetbath is a mutable top-level var, so no smart cast is possible after the null
            // check, and !! converts it to the non-null return type.
            return _jetbath!!
        }
        // The default size and the viewport are both 32, so each path coordinate is also a dp
        // offset when the icon is drawn at default size.
        _jetbath = Builder(
            name = "Jet bath", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp, viewportWidth
            = 32.0f, viewportHeight = 32.0f
        ).apply {
            // A solid circle of radius 1.5 centered at (16.5, 3.5). Each quarter is one cubic
            // curve whose control points lie 0.8284 from the endpoints, which is 1.5 × 0.5523, the
            // usual cubic approximation of a circle. Changing the radius means scaling that offset
            // too.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter
            ) {
                moveTo(18.0f, 3.5f)
                curveTo(18.0f, 4.3284f, 17.3284f, 5.0f, 16.5f, 5.0f)
                curveTo(15.6716f, 5.0f, 15.0f, 4.3284f, 15.0f, 3.5f)
                curveTo(15.0f, 2.6716f, 15.6716f, 2.0f, 16.5f, 2.0f)
                curveTo(17.3284f, 2.0f, 18.0f, 2.6716f, 18.0f, 3.5f)
                close()
            }
            // A ring centered at (10.5, 7.5). The outer circle has radius 2.5 (control offset
            // 1.3807 = 2.5 × 0.5523) and the second subpath has radius 0.5 (offset 0.2761). Both
            // subpaths run in the same direction, so with the default NonZero rule the inner disk
            // would stay filled. EvenOdd is what removes it, leaving a band 2 units wide.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(10.5f, 10.0f)
                curveTo(11.8807f, 10.0f, 13.0f, 8.8807f, 13.0f, 7.5f)
                curveTo(13.0f, 6.1193f, 11.8807f, 5.0f, 10.5f, 5.0f)
                curveTo(9.1193f, 5.0f, 8.0f, 6.1193f, 8.0f, 7.5f)
                curveTo(8.0f, 8.8807f, 9.1193f, 10.0f, 10.5f, 10.0f)
                close()
                moveTo(10.5f, 8.0f)
                curveTo(10.7761f, 8.0f, 11.0f, 7.7761f, 11.0f, 7.5f)
                curveTo(11.0f, 7.2239f, 10.7761f, 7.0f, 10.5f, 7.0f)
                curveTo(10.2239f, 7.0f, 10.0f, 7.2239f, 10.0f, 7.5f)
                curveTo(10.0f, 7.7761f, 10.2239f, 8.0f, 10.5f, 8.0f)
                close()
            }
            // The first subpath is a bar from x 2 to 30 between y 21 and 23. It continues into a
            // rounded band: from (3, 23), a radius-7 quarter curve (offset 3.866 = 7 × 0.5523)
            // reaches (10, 30), runs to x 22, then curves back up to (29, 23). The second subpath
            // spans x 5 to 27 and y 23 to 28, with radius-5 corners (offset 2.7614). EvenOdd cuts
            // it out, leaving a U band 2 units thick under the intact bar.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(29.0f, 23.0f)
                horizontalLineTo(30.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(23.0f)
                lineTo(3.0f, 23.0f)
                curveTo(3.0f, 26.866f, 6.134f, 30.0f, 10.0f, 30.0f)
                horizontalLineTo(22.0f)
                curveTo(25.866f, 30.0f, 29.0f, 26.866f, 29.0f, 23.0f)
                close()
                moveTo(22.0f, 28.0f)
                curveTo(24.7614f, 28.0f, 27.0f, 25.7614f, 27.0f, 23.0f)
                lineTo(5.0f, 23.0f)
                curveTo(5.0f, 25.7614f, 7.2386f, 28.0f, 10.0f, 28.0f)
                horizontalLineTo(22.0f)
                close()
            }
            // A ring centered at (17, 12), with an outer radius of 3 (offset 1.6569) and an inner
            // radius of 1 (offset 0.5523). EvenOdd leaves a band 2 wide, the same width as the
            // ring at (10.5, 7.5).
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 13.6569f, 18.6569f, 15.0f, 17.0f, 15.0f)
                curveTo(15.3431f, 15.0f, 14.0f, 13.6569f, 14.0f, 12.0f)
                curveTo(14.0f, 10.3431f, 15.3431f, 9.0f, 17.0f, 9.0f)
                curveTo(18.6569f, 9.0f, 20.0f, 10.3431f, 20.0f, 12.0f)
                close()
                moveTo(18.0f, 12.0f)
                curveTo(18.0f, 12.5523f, 17.5523f, 13.0f, 17.0f, 13.0f)
                curveTo(16.4477f, 13.0f, 16.0f, 12.5523f, 16.0f, 12.0f)
                curveTo(16.0f, 11.4477f, 16.4477f, 11.0f, 17.0f, 11.0f)
                curveTo(17.5523f, 11.0f, 18.0f, 11.4477f, 18.0f, 12.0f)
                close()
            }
            // One contour with the default fill. An upright 2 wide (x 3 to 5) rises from y 20 to
            // about 16.46, topped by a hook whose outer curve reaches (8, 17) and whose inner
            // curve reaches (6, 17). The horizontal segment at y 17, from x 6 to 8, is the hook's
            // cut end, also 2 wide.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter
            ) {
                moveTo(5.0f, 16.4599f)
                curveTo(5.0f, 16.3036f, 5.0207f, 16.2095f, 5.0385f, 16.1591f)
                curveTo(5.0537f, 16.1159f, 5.0665f, 16.1041f, 5.0695f, 16.1013f)
                curveTo(5.0736f, 16.0975f, 5.1812f, 16.0f, 5.6f, 16.0f)
                curveTo(5.7183f, 16.0f, 5.7612f, 16.0251f, 5.7694f, 16.03f)
                curveTo(5.7796f, 16.0361f, 5.8064f, 16.0544f, 5.8425f, 16.118f)
                curveTo(5.9302f, 16.2727f, 6.0f, 16.5691f, 6.0f, 17.0f)
                horizontalLineTo(8.0f)
                curveTo(8.0f, 16.4309f, 7.9198f, 15.7273f, 7.5825f, 15.132f)
                curveTo(7.2013f, 14.4593f, 6.5278f, 14.0f, 5.6f, 14.0f)
                curveTo(4.9188f, 14.0f, 4.2261f, 14.1528f, 3.7052f, 14.6389f)
                curveTo(3.1706f, 15.1378f, 3.0f, 15.8147f, 3.0f, 16.4599f)
                verticalLineTo(20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(16.4599f)
                close()
            }
            // The first subpath has a radius-3 arc around (24, 17) on top, spanning x 21 to 27,
            // and a bottom edge at y 20 broken by two radius-1 arches at x 22 and 26. The second
            // subpath is a rounded cap between x 23 and 25 whose lowest point is (24, 17.7639). It
            // lies inside the first, so EvenOdd cuts it out and leaves a notch under the top arc.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(27.0f, 17.1707f)
                verticalLineTo(17.0f)
                curveTo(27.0f, 15.3431f, 25.6569f, 14.0f, 24.0f, 14.0f)
                curveTo(22.3431f, 14.0f, 21.0f, 15.3431f, 21.0f, 17.0f)
                verticalLineTo(17.1707f)
                curveTo(19.8348f, 17.5825f, 19.0f, 18.6938f, 19.0f, 20.0f)
                horizontalLineTo(21.0f)
                curveTo(21.0f, 19.4477f, 21.4477f, 19.0f, 22.0f, 19.0f)
                curveTo(22.5523f, 19.0f, 23.0f, 19.4477f, 23.0f, 20.0f)
                horizontalLineTo(25.0f)
                curveTo(25.0f, 19.4477f, 25.4477f, 19.0f, 26.0f, 19.0f)
                curveTo(26.5523f, 19.0f, 27.0f, 19.4477f, 27.0f, 20.0f)
                horizontalLineTo(29.0f)
                curveTo(29.0f, 18.6938f, 28.1652f, 17.5825f, 27.0f, 17.1707f)
                close()
                moveTo(24.0f, 16.0f)
                curveTo(23.4477f, 16.0f, 23.0f, 16.4477f, 23.0f, 17.0f)
                verticalLineTo(17.1707f)
                curveTo(23.3726f, 17.3024f, 23.7115f, 17.5056f, 24.0f, 17.7639f)
                curveTo(24.2885f, 17.5056f, 24.6274f, 17.3024f, 25.0f, 17.1707f)
                verticalLineTo(17.0f)
                curveTo(25.0f, 16.4477f, 24.5523f, 16.0f, 24.0f, 16.0f)
                close()
            }
            // An arch made of an outer radius-3 curve and an inner radius-1 curve around (13, 20),
            // joined by flat ends at y 20 (x 10 to 12 and x 14 to 16). It is traced as a single
            // contour, so the opening needs no EvenOdd subpath.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter
            ) {
                moveTo(13.0f, 19.0f)
                curveTo(12.4477f, 19.0f, 12.0f, 19.4477f, 12.0f, 20.0f)
                horizontalLineTo(10.0f)
                curveTo(10.0f, 18.3431f, 11.3431f, 17.0f, 13.0f, 17.0f)
                curveTo(14.6569f, 17.0f, 16.0f, 18.3431f, 16.0f, 20.0f)
                horizontalLineTo(14.0f)
                curveTo(14.0f, 19.4477f, 13.5523f, 19.0f, 13.0f, 19.0f)
                close()
            }
        }.build()
        return _jetbath!!
    }

private var _jetbath: ImageVector? = null

/**
 * Material3 Icon applies its default tint, so this preview shows the shape in the current content
 * color, whereas JetBathPreview passes its own tint argument. Being private, the name IconPreview
 * is local to this file.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.JetBath, contentDescription = null)
    }
}
