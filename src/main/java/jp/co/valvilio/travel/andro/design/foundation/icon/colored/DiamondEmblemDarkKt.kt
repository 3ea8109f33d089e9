/*
 * Lazily builds the 32 by 32 Icons.Colored.DiamondEmblemDark vector and stores it in
 * _diamondEmblemDark for reuse. The paths stack in drawing order. A disc split along a chord comes
 * first. An outline follows, joining two straps at the top to a ring around the disc. Then comes a
 * white shape with a cut-out. A final fill covers the notch between the straps, which the outline
 * path leaves open.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.material3.Icon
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
 * This field is null until the first read, and the getter assigns it exactly once there.
 */
private var _diamondEmblemDark: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Colored.DiamondEmblemDark,
            contentDescription = "Icons / Diamond Emblem Dark",
        )
    }
}

val Icons.Colored.DiamondEmblemDark: ImageVector
    get() {
        if (_diamondEmblemDark != null) return _diamondEmblemDark!!

        // The viewport matches the 32.dp default, so one unit is one dp at the default size.
        _diamondEmblemDark = ImageVector.Builder(
            name = "Diamond emblem - dark mode",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF989898)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This path is one side of a disc centred near (16, 19.2766), with radius about
                // 10.13 (x 5.8723 to 26.1276). It is cut along the chord from (6.5276, 22.7915) to
                // (19.5149, 9.8042). The next path uses the same chord, so the two sides meet.
                moveTo(16.0f, 9.1489f)
                curveTo(10.4f, 9.1489f, 5.8723f, 13.6766f, 5.8723f, 19.2766f)
                curveTo(5.8723f, 20.5276f, 6.1106f, 21.7191f, 6.5276f, 22.7915f)
                lineTo(19.5149f, 9.8042f)
                curveTo(18.4425f, 9.3872f, 17.251f, 9.1489f, 16.0f, 9.1489f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF262626)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(19.5149f, 9.8043f)
                lineTo(6.5276f, 22.7915f)
                curveTo(7.9574f, 26.6638f, 11.651f, 29.4043f, 16.0f, 29.4043f)
                curveTo(21.6f, 29.4043f, 26.1276f, 24.8766f, 26.1276f, 19.2766f)
                curveTo(26.1276f, 14.9277f, 23.3872f, 11.234f, 19.5149f, 9.8043f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF727272)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.8255f, 9.6851f)
                lineTo(25.1745f, 7.4809f)
                curveTo(25.4128f, 7.4213f, 25.5319f, 7.2425f, 25.5319f, 7.0043f)
                verticalLineTo(2.0f)
                horizontalLineTo(19.5745f)
                verticalLineTo(9.1489f)
                // Between the straps, the outline drops from y 2 down to a curve through (16,
                // 8.5532). This leaves the region from x 12.4255 to 19.5745 open above that curve,
                // and the last path fills it.
                curveTo(18.4425f, 8.7319f, 17.251f, 8.5532f, 16.0f, 8.5532f)
                curveTo(14.7489f, 8.5532f, 13.5574f, 8.7915f, 12.4255f, 9.1489f)
                verticalLineTo(2.0f)
                horizontalLineTo(6.4681f)
                verticalLineTo(7.0043f)
                curveTo(6.4681f, 7.2425f, 6.5872f, 7.4213f, 6.8255f, 7.5404f)
                lineTo(11.1745f, 9.7447f)
                curveTo(7.6596f, 11.4723f, 5.2766f, 15.1064f, 5.2766f, 19.2766f)
                curveTo(5.2766f, 25.1745f, 10.1021f, 30.0f, 16.0f, 30.0f)
                curveTo(21.8979f, 30.0f, 26.7234f, 25.1745f, 26.7234f, 19.2766f)
                curveTo(26.7234f, 15.1064f, 24.3404f, 11.4723f, 20.8255f, 9.6851f)
                close()
                // The inner circle has a radius of 8.9362 (7.0638 to 24.9362). The painted ring is
                // therefore 26.7234 − 24.9362 = 1.7872 units thick.
                moveTo(16.0f, 28.2128f)
                curveTo(11.0553f, 28.2128f, 7.0638f, 24.2213f, 7.0638f, 19.2766f)
                curveTo(7.0638f, 14.3319f, 11.0553f, 10.3404f, 16.0f, 10.3404f)
                curveTo(20.9447f, 10.3404f, 24.9362f, 14.3319f, 24.9362f, 19.2766f)
                curveTo(24.9362f, 24.2213f, 20.9447f, 28.2128f, 16.0f, 28.2128f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This shape has a straight left edge at x 12.6042 and a curved right side
                // reaching x 21.3617. The opposite-winding subpath after close() cuts out x
                // 14.8085 to 19.1574, y 15.6426 to 22.9106.
                moveTo(16.2978f, 13.6766f)
                curveTo(19.217f, 13.6766f, 21.3617f, 16.0596f, 21.3617f, 19.2766f)
                curveTo(21.3617f, 22.6128f, 19.2766f, 24.9362f, 16.2978f, 24.9362f)
                horizontalLineTo(12.6042f)
                verticalLineTo(13.6766f)
                horizontalLineTo(16.2978f)
                close()
                moveTo(14.8085f, 22.9106f)
                horizontalLineTo(16.3574f)
                curveTo(18.0255f, 22.9106f, 19.1574f, 21.4213f, 19.1574f, 19.2766f)
                curveTo(19.1574f, 17.1319f, 18.0255f, 15.6426f, 16.3574f, 15.6426f)
                horizontalLineTo(14.8085f)
                verticalLineTo(22.9106f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF898989)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This path reuses the outline's curve from (12.4255, 9.1489) through (16, 8.5532)
                // to about (19.5745, 9.1489), and then closes at y 2. So it fills exactly the
                // notch between the straps and lines up with the edges already drawn.
                moveTo(16.0f, 8.5532f)
                curveTo(17.251f, 8.5532f, 18.4425f, 8.7915f, 19.5744f, 9.1489f)
                verticalLineTo(2.0f)
                horizontalLineTo(12.4255f)
                verticalLineTo(9.1489f)
                curveTo(13.5574f, 8.7915f, 14.7489f, 8.5532f, 16.0f, 8.5532f)
                close()
            }
        }.build()

        // This returns the vector assigned above. From now on, reads return early at the null
        // check.
        return _diamondEmblemDark!!
    }
