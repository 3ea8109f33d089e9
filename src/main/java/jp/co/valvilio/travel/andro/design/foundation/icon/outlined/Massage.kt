/*
 * Builds a second outlined icon on the same 32-unit grid and exposes it as an extension property
 * on Icons.Outlined. The result is cached in a file-private field, so the path is assembled only
 * on the first read. Its single even-odd path has six closed subpaths: the last is the full outer
 * outline, and the five before it each lie inside that outline. Each of those five therefore cuts
 * a hole, and the visible shape is made of bands about 2 units wide. The private preview renders
 * the icon inside TravelTheme.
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
 * Unset until the getter's first call assigns it, so the getter must test isInitialized before
 * returning it.
 */
private lateinit var massageCache: ImageVector

val Icons.Outlined.Massage: ImageVector
    get() {
        // The early return reduces later reads to a field check and hands back the instance built
        // on the first read.
        if (::massageCache.isInitialized) return massageCache

        // With a 32 × 32 viewport mapped to 32dp, coordinates equal dp at default size. For
        // example, the top-left hole of radius about 1.82 at (6.18, 5.82) draws about 3.6dp
        // across.
        massageCache = ImageVector.Builder(
            name = "Massage",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // All six subpaths share this opaque dark grey fill. EvenOdd counts how many subpaths
            // enclose a point, so each subpath nested in the outline subtracts area rather than
            // adding it, whatever its drawing direction.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Rounded bar from x about 16.2 to 28 and y about 22.3 to 26, with a slanted
                // upper-left edge. It sits inside the outline's right arm, which reaches 2 units
                // further to x 30 and y 28, so the bar becomes a hole.
                moveTo(x = 27.0292f, y = 26.0002f)
                horizontalLineTo(x = 16.2252f)
                verticalLineTo(y = 22.3032f)
                lineTo(x = 18.7892f, y = 23.9052f)
                curveTo(x1 = 18.9482f, y1 = 24.0052f, x2 = 19.1322f, y2 = 24.0582f, x3 = 19.3192f, y3 = 24.0582f)
                horizontalLineTo(x = 27.0292f)
                curveTo(x1 = 27.5642f, y1 = 24.0582f, x2 = 28.0002f, y2 = 24.4932f, x3 = 28.0002f, y3 = 25.0292f)
                curveTo(x1 = 28.0002f, y1 = 25.5642f, x2 = 27.5642f, y2 = 26.0002f, x3 = 27.0292f, y3 = 26.0002f)
                close()
                // Rectangle from x 4 to about 14.2 and y about 21.5 to 28. It lies 2 units in from
                // the outline's left, right and bottom edges (x 2, x 16.2, y 30), so it is cut out
                // and leaves a frame.
                moveTo(x = 14.2252f, y = 28.0002f)
                horizontalLineTo(x = 4.0002f)
                verticalLineTo(y = 21.4982f)
                horizontalLineTo(x = 14.2252f)
                verticalLineTo(y = 28.0002f)
                close()
                // Circle of radius about 1.82 centred at (6.18, 5.82), concentric with the
                // outline's own arc of radius about 3.82 around that point. The result is a ring 2
                // units thick.
                moveTo(x = 6.1752f, y = 4.0002f)
                curveTo(x1 = 7.1762f, y1 = 4.0002f, x2 = 7.9922f, y2 = 4.8152f, x3 = 7.9922f, y3 = 5.8172f)
                curveTo(x1 = 7.9922f, y1 = 6.8192f, x2 = 7.1762f, y2 = 7.6352f, x3 = 6.1752f, y3 = 7.6352f)
                curveTo(x1 = 5.1732f, y1 = 7.6352f, x2 = 4.3572f, y2 = 6.8192f, x3 = 4.3572f, y3 = 5.8172f)
                curveTo(x1 = 4.3572f, y1 = 4.8152f, x2 = 5.1732f, y2 = 4.0002f, x3 = 6.1752f, y3 = 4.0002f)
                close()
                // Hole whose upper edge, from (7.82, 10.57) to (14.17, 15.37), runs parallel to
                // the outline's edge from (9.04, 8.99) to (15.38, 13.78). The strip between those
                // two edges is painted. The hole's flat bottom at y 19.5 sits 2 units above the
                // rectangle hole, leaving a painted bar between them.
                moveTo(x = 14.1732f, y = 15.3712f)
                curveTo(x1 = 14.4902f, y1 = 15.6112f, x2 = 14.5532f, y2 = 16.0642f, x3 = 14.3152f, y3 = 16.3822f)
                curveTo(x1 = 14.0742f, y1 = 16.7002f, x2 = 13.6232f, y2 = 16.7642f, x3 = 13.3042f, y3 = 16.5242f)
                lineTo(x = 9.9522f, y = 13.9922f)
                curveTo(x1 = 9.6492f, y1 = 13.7632f, x2 = 9.2422f, y2 = 13.7262f, x3 = 8.9042f, y3 = 13.8952f)
                curveTo(x1 = 8.5642f, y1 = 14.0632f, x2 = 8.3492f, y2 = 14.4112f, x3 = 8.3492f, y3 = 14.7902f)
                verticalLineTo(y = 19.4982f)
                horizontalLineTo(x = 4.0002f)
                verticalLineTo(y = 11.5582f)
                curveTo(x1 = 4.0002f, y1 = 11.0692f, x2 = 4.3452f, y2 = 10.7222f, x3 = 4.5502f, y3 = 10.5602f)
                curveTo(x1 = 5.3882f, y1 = 9.8972f, x2 = 6.9452f, y2 = 9.8832f, x3 = 7.8172f, y3 = 10.5732f)
                lineTo(x = 14.1732f, y = 15.3712f)
                close()
                // Circle of radius about 1.82 centred at (20.46, 19.59), concentric with the
                // outline's arc of radius about 3.82 there, so it too becomes a ring 2 units
                // thick.
                moveTo(x = 20.4602f, y = 17.7692f)
                curveTo(x1 = 21.4622f, y1 = 17.7692f, x2 = 22.2772f, y2 = 18.5842f, x3 = 22.2772f, y3 = 19.5862f)
                curveTo(x1 = 22.2772f, y1 = 20.5882f, x2 = 21.4622f, y2 = 21.4032f, x3 = 20.4602f, y3 = 21.4032f)
                curveTo(x1 = 19.4572f, y1 = 21.4032f, x2 = 18.6412f, y2 = 20.5882f, x3 = 18.6412f, y3 = 19.5862f)
                curveTo(x1 = 18.6412f, y1 = 18.5842f, x2 = 19.4572f, y2 = 17.7692f, x3 = 20.4602f, y3 = 17.7692f)
                close()
                // Outer outline, drawn last, though order does not change an even-odd result.
                // Worked check: (6.18, 5.82) is enclosed by this outline and by the small circle
                // above, an even count, so it stays unpainted. A point at (3, 20) is enclosed only
                // by this outline and is painted.
                moveTo(x = 27.0292f, y = 22.0582f)
                horizontalLineTo(x = 23.3442f)
                curveTo(x1 = 23.9182f, y1 = 21.3902f, x2 = 24.2772f, y2 = 20.5332f, x3 = 24.2772f, y3 = 19.5862f)
                curveTo(x1 = 24.2772f, y1 = 17.4812f, x2 = 22.5642f, y2 = 15.7692f, x3 = 20.4602f, y3 = 15.7692f)
                curveTo(x1 = 18.3542f, y1 = 15.7692f, x2 = 16.6412f, y2 = 17.4812f, x3 = 16.6412f, y3 = 19.5862f)
                curveTo(x1 = 16.6412f, y1 = 19.8122f, x2 = 16.6712f, y2 = 20.0302f, x3 = 16.7082f, y3 = 20.2462f)
                lineTo(x = 15.7562f, y = 19.6502f)
                curveTo(x1 = 15.7252f, y1 = 19.6322f, x2 = 15.6922f, y2 = 19.6232f, x3 = 15.6612f, y3 = 19.6072f)
                curveTo(x1 = 15.6322f, y1 = 19.5942f, x2 = 15.6042f, y2 = 19.5802f, x3 = 15.5732f, y3 = 19.5682f)
                curveTo(x1 = 15.4642f, y1 = 19.5272f, x2 = 15.3512f, y2 = 19.5022f, x3 = 15.2362f, y3 = 19.5002f)
                curveTo(x1 = 15.2322f, y1 = 19.5002f, x2 = 15.2292f, y2 = 19.4982f, x3 = 15.2252f, y3 = 19.4982f)
                horizontalLineTo(x = 10.3492f)
                verticalLineTo(y = 16.7992f)
                lineTo(x = 12.0992f, y = 18.1212f)
                curveTo(x1 = 13.2982f, y1 = 19.0232f, x2 = 15.0082f, y2 = 18.7832f, x3 = 15.9122f, y3 = 17.5872f)
                curveTo(x1 = 16.8142f, y1 = 16.3902f, x2 = 16.5752f, y2 = 14.6802f, x3 = 15.3782f, y3 = 13.7752f)
                lineTo(x = 9.0412f, y = 8.9912f)
                curveTo(x1 = 8.9112f, y1 = 8.8892f, x2 = 8.7642f, y2 = 8.8082f, x3 = 8.6222f, y3 = 8.7232f)
                curveTo(x1 = 9.4522f, y1 = 8.0212f, x2 = 9.9922f, y2 = 6.9862f, x3 = 9.9922f, y3 = 5.8172f)
                curveTo(x1 = 9.9922f, y1 = 3.7132f, x2 = 8.2792f, y2 = 2.0002f, x3 = 6.1752f, y3 = 2.0002f)
                curveTo(x1 = 4.0702f, y1 = 2.0002f, x2 = 2.3572f, y2 = 3.7132f, x3 = 2.3572f, y3 = 5.8172f)
                curveTo(x1 = 2.3572f, y1 = 6.9862f, x2 = 2.8972f, y2 = 8.0212f, x3 = 3.7272f, y3 = 8.7232f)
                curveTo(x1 = 3.5852f, y1 = 8.8082f, x2 = 3.4372f, y2 = 8.8902f, x3 = 3.3072f, y3 = 8.9922f)
                curveTo(x1 = 2.4762f, y1 = 9.6522f, x2 = 2.0002f, y2 = 10.5882f, x3 = 2.0002f, y3 = 11.5582f)
                // Left edge at x 2 running down to y 29, the outer side of the frame around the
                // rectangle hole and the angled hole.
                verticalLineTo(y = 29.0002f)
                curveTo(x1 = 2.0002f, y1 = 29.5532f, x2 = 2.4472f, y2 = 30.0002f, x3 = 3.0002f, y3 = 30.0002f)
                horizontalLineTo(x = 15.2252f)
                curveTo(x1 = 15.7782f, y1 = 30.0002f, x2 = 16.2252f, y2 = 29.5532f, x3 = 16.2252f, y3 = 29.0002f)
                verticalLineTo(y = 28.0002f)
                horizontalLineTo(x = 27.0292f)
                // Rounded right end of radius about 2.97 around (27.03, 25.03). It is 2 units
                // wider than the bar hole's end, whose radius is about 0.97, which keeps that band
                // even.
                curveTo(x1 = 28.6672f, y1 = 28.0002f, x2 = 30.0002f, y2 = 26.6672f, x3 = 30.0002f, y3 = 25.0292f)
                curveTo(x1 = 30.0002f, y1 = 23.3912f, x2 = 28.6672f, y2 = 22.0582f, x3 = 27.0292f, y3 = 22.0582f)
                close()
            }
        }.build()

        return massageCache
    }

/**
 * Private tooling preview on an opaque white background, reading the icon through the cached
 * getter inside TravelTheme.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Massage, contentDescription = "")
    }
}
