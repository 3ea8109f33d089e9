/*
 * Builds a 32 by 32 vector icon the first time it is read and caches it in a file-private
 * variable, so later reads of the extension property return the same ImageVector. Four opaque dark
 * grey fills are drawn in order: a band along the base and sides, a small rounded bar, a shape
 * mirrored about x = 16, and a disc joined to a band above it. A private preview shows the icon
 * inside the project theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first runs; the getter fills it and never clears it, so the path data
 * below is normally turned into an ImageVector just once.
 */
private var _staff: ImageVector? = null

/**
 * Extension on Icons.Outlined. The getter returns the cached vector if there is one, and otherwise
 * builds it, stores it and returns it.
 */
public val Icons.Outlined.Staff: ImageVector
    get() {
        if (_staff != null) {
            return _staff!!
        }
        // The viewport matches the 32dp default size one to one, so at default size each
        // coordinate below is also a dp offset.
        _staff = Builder(
            name = "Staff",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // The stroke is null, so the stroke width, cap, join and miter settings here and in
            // the later paths draw nothing; only the fill is painted.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // One closed subpath traces both edges of a band. The inner edge runs along y = 28
                // from x 5.16 to 26.84, and the outer edge runs along y = 30 from x 4 to 28, which
                // makes the base 2 units thick.
                moveTo(7.54f, 21.2419f)
                curveTo(6.6638f, 22.0487f, 6.0073f, 23.1675f, 5.8417f, 24.43f)
                curveTo(5.8409f, 24.4359f, 5.8401f, 24.4417f, 5.8393f, 24.4475f)
                lineTo(5.1602f, 28.0f)
                horizontalLineTo(26.8398f)
                lineTo(26.1611f, 24.4475f)
                curveTo(26.1595f, 24.4364f, 26.158f, 24.4252f, 26.1567f, 24.414f)
                curveTo(26.0132f, 23.1636f, 25.3627f, 22.0506f, 24.4813f, 21.244f)
                curveTo(23.5881f, 20.4266f, 22.5439f, 20.0f, 21.7002f, 20.0f)
                // This pair of curves makes the right end of the band a half circle of radius 1
                // around (21.7, 19). The matching pair further down does the same on the left
                // around (10.3, 19).
                curveTo(21.1479f, 20.0f, 20.7002f, 19.5523f, 20.7002f, 19.0f)
                curveTo(20.7002f, 18.4477f, 21.1479f, 18.0f, 21.7002f, 18.0f)
                curveTo(23.1564f, 18.0f, 24.6622f, 18.6984f, 25.8316f, 19.7685f)
                curveTo(27.0088f, 20.8459f, 27.9312f, 22.3764f, 28.1416f, 24.1685f)
                lineTo(28.9891f, 28.8525f)
                curveTo(29.032f, 29.1403f, 28.9474f, 29.4325f, 28.7575f, 29.6529f)
                curveTo(28.5675f, 29.8733f, 28.291f, 30.0f, 28.0f, 30.0f)
                horizontalLineTo(4.0f)
                curveTo(3.709f, 30.0f, 3.4325f, 29.8733f, 3.2425f, 29.6529f)
                curveTo(3.0526f, 29.4325f, 2.968f, 29.1403f, 3.0109f, 28.8525f)
                lineTo(3.8599f, 24.1609f)
                curveTo(4.0962f, 22.3773f, 5.0135f, 20.8495f, 6.1853f, 19.7706f)
                curveTo(7.3477f, 18.7004f, 8.8417f, 18.0f, 10.3002f, 18.0f)
                curveTo(10.8525f, 18.0f, 11.3002f, 18.4477f, 11.3002f, 19.0f)
                curveTo(11.3002f, 19.5523f, 10.8525f, 20.0f, 10.3002f, 20.0f)
                curveTo(9.4587f, 20.0f, 8.4277f, 20.4246f, 7.54f, 21.2419f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A bar 4.5 by 2 units (x 20.5 to 25, y 23.5 to 25.5) with corners of radius 0.5.
                // It is a single simple subpath, so NonZero fills it the same way EvenOdd would.
                moveTo(24.5f, 25.5f)
                horizontalLineTo(21.0f)
                curveTo(20.7f, 25.5f, 20.5f, 25.3f, 20.5f, 25.0f)
                verticalLineTo(24.0f)
                curveTo(20.5f, 23.7f, 20.7f, 23.5f, 21.0f, 23.5f)
                horizontalLineTo(24.5f)
                curveTo(24.8f, 23.5f, 25.0f, 23.7f, 25.0f, 24.0f)
                verticalLineTo(25.0f)
                curveTo(25.0f, 25.3f, 24.8f, 25.5f, 24.5f, 25.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // One closed subpath mirrored about x = 16. Its legs meet y = 30 at x 12.5 to 14.5
                // and at x 17.5 to 19.5, each spanning 1.5 to 3.5 units from the centre line, and
                // its rounded tips lie near (13.5, 20) and (18.5, 20).
                moveTo(14.3001f, 19.4001f)
                curveTo(13.9687f, 18.9582f, 13.3419f, 18.8687f, 12.9001f, 19.2001f)
                curveTo(12.4582f, 19.5314f, 12.3687f, 20.1582f, 12.7001f, 20.6001f)
                lineTo(13.937f, 22.2493f)
                lineTo(12.5f, 30.0f)
                horizontalLineTo(14.5f)
                lineTo(15.8472f, 23.0001f)
                horizontalLineTo(16.153f)
                lineTo(17.5f, 30.0f)
                horizontalLineTo(19.5f)
                lineTo(18.0631f, 22.2493f)
                lineTo(19.3001f, 20.6001f)
                curveTo(19.6314f, 20.1582f, 19.5419f, 19.5314f, 19.1001f, 19.2001f)
                curveTo(18.6582f, 18.8687f, 18.0314f, 18.9582f, 17.7001f, 19.4001f)
                lineTo(16.5001f, 21.0f)
                horizontalLineTo(15.5f)
                lineTo(14.3001f, 19.4001f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer outline is a band from x 10 to 22 and y 2 to 7, joined to a circle of
                // radius 7 around (16, 11). Under EvenOdd, the two later subpaths lie inside it
                // and are left unfilled.
                moveTo(10.0f, 4.0f)
                curveTo(10.0f, 2.8954f, 10.8954f, 2.0f, 12.0f, 2.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1046f, 2.0f, 22.0f, 2.8954f, 22.0f, 4.0f)
                verticalLineTo(7.0f)
                curveTo(22.0f, 7.1088f, 21.9826f, 7.2135f, 21.9505f, 7.3115f)
                curveTo(22.6158f, 8.3826f, 23.0f, 9.6464f, 23.0f, 11.0f)
                curveTo(23.0f, 14.866f, 19.866f, 18.0f, 16.0f, 18.0f)
                curveTo(12.134f, 18.0f, 9.0f, 14.866f, 9.0f, 11.0f)
                curveTo(9.0f, 9.6464f, 9.3842f, 8.3826f, 10.0495f, 7.3115f)
                curveTo(10.0174f, 7.2135f, 10.0f, 7.1088f, 10.0f, 7.0f)
                verticalLineTo(4.0f)
                close()
                // This rectangle spans x 12 to 20 and y 4 to 6. Cut from the band, it leaves walls
                // 2 units thick at the sides and top and 1 unit thick at the bottom.
                moveTo(12.0f, 4.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(4.0f)
                close()
                // The lower part of a circle of radius 5 around (16, 11), closed by a chord at y =
                // 8. Cut from the radius-7 circle, it leaves a ring 2 units wide.
                moveTo(11.9996f, 8.0f)
                curveTo(11.3719f, 8.8357f, 11.0f, 9.8744f, 11.0f, 11.0f)
                curveTo(11.0f, 13.7614f, 13.2386f, 16.0f, 16.0f, 16.0f)
                curveTo(18.7614f, 16.0f, 21.0f, 13.7614f, 21.0f, 11.0f)
                curveTo(21.0f, 9.8744f, 20.6281f, 8.8357f, 20.0004f, 8.0f)
                horizontalLineTo(11.9996f)
                close()
            }
        }.build()

        return _staff!!
    }

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. Because the preview is private, it is scoped to
 * this file, so each icon file can declare its own IconPreview.
 */
@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Scaffold { paddings ->
            FlowRow(Modifier.padding(paddings)) {
                Column {
                    Icon(imageVector = Icons.Outlined.Staff, contentDescription = null)
                }
            }
        }
    }
}
