/*
 * Builds a 33 by 32 multi-colour vector emblem once and caches it, exposed as an extension
 * property on Icons.Colored, with a preview composable that reads it inside TravelTheme. As with
 * Discover, the first read builds the ImageVector and stores it in a file-private variable that
 * later reads return. The five paths stack in order: two fills split a disc of radius 10.1277
 * around (16.5, 19.2766); a dark ring with two top bands covers the disc's rim; a dark shape sits
 * in the centre; a last fill closes the gap between the bands.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Reading the property inside TravelTheme runs the getter, so this preview builds and caches the
 * vector on first composition.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Icons.Colored.GoldEmblem
    }
}

/**
 * Null until the first read of the property; nothing in this file clears it afterwards.
 */
private var _goldEmblem: ImageVector? = null

val Icons.Colored.GoldEmblem: ImageVector
    get() {
        // After the first build, each read returns the same cached instance.
        if (_goldEmblem != null) {
            return _goldEmblem!!
        }
        // The vector's name is the string passed here, not the property name; viewport and default
        // size are both 33 by 32, so one unit is one dp at default size.
        _goldEmblem = ImageVector.Builder(
            name = "Rank=gold, ribbon=yes",
            defaultWidth = 33.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 33.0f,
            viewportHeight = 32.0f
        ).apply {
            // Light part of the disc: from the top (16.5, 9.1489) the curve runs round the left to
            // (7.0277, 22.7915), and a straight chord to (20.0149, 9.8043) cuts off the lower
            // right; the radius 16.5 − 6.3723 = 10.1277 equals 19.2766 − 9.1489.
            path(
                fill = SolidColor(Color(0xfffbf4ce)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.5f, 9.1489f)
                curveTo(10.9f, 9.1489f, 6.3723f, 13.6766f, 6.3723f, 19.2766f)
                curveTo(6.3723f, 20.5277f, 6.6106f, 21.7192f, 7.0277f, 22.7915f)
                lineTo(20.0149f, 9.8043f)
                curveTo(18.9426f, 9.3872f, 17.7511f, 9.1489f, 16.5f, 9.1489f)
                close()
            }
            // The rest of the disc, on the other side of the same chord, reaching the bottom at
            // 19.2766 + 10.1277 = 29.4043; its chord end at 7.0276 against 7.0277 above lets the
            // two fills meet along practically the same line.
            path(
                fill = SolidColor(Color(0xfff0d23c)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.0149f, 9.8043f)
                lineTo(7.0276f, 22.7915f)
                curveTo(8.4574f, 26.6638f, 12.1511f, 29.4043f, 16.5f, 29.4043f)
                curveTo(22.1f, 29.4043f, 26.6277f, 24.8766f, 26.6277f, 19.2766f)
                curveTo(26.6277f, 14.9277f, 23.8872f, 11.234f, 20.0149f, 9.8043f)
                close()
            }
            // The outer contour joins two bands rising to y 2.0 (x 6.9681 to 12.9255 and 20.0745
            // to 26.0319) with a circle of radius 27.2234 − 16.5 = 10.7234, leaving the space
            // between the bands unfilled.
            path(
                fill = SolidColor(Color(0xff99740e)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.3255f, 9.6851f)
                lineTo(25.6745f, 7.4809f)
                curveTo(25.9128f, 7.4213f, 26.0319f, 7.2425f, 26.0319f, 7.0043f)
                verticalLineTo(2.0f)
                horizontalLineTo(20.0745f)
                verticalLineTo(9.1489f)
                curveTo(18.9426f, 8.7319f, 17.7511f, 8.5532f, 16.5f, 8.5532f)
                curveTo(15.2489f, 8.5532f, 14.0574f, 8.7915f, 12.9255f, 9.1489f)
                verticalLineTo(2.0f)
                horizontalLineTo(6.9681f)
                verticalLineTo(7.0043f)
                curveTo(6.9681f, 7.2425f, 7.0872f, 7.4213f, 7.3255f, 7.5404f)
                lineTo(11.6745f, 9.7447f)
                curveTo(8.1596f, 11.4723f, 5.7766f, 15.1064f, 5.7766f, 19.2766f)
                curveTo(5.7766f, 25.1745f, 10.6021f, 30.0f, 16.5f, 30.0f)
                curveTo(22.3979f, 30.0f, 27.2234f, 25.1745f, 27.2234f, 19.2766f)
                curveTo(27.2234f, 15.1064f, 24.8404f, 11.4723f, 21.3255f, 9.6851f)
                close()
                // An inner circle of radius 8.9362, traced the other way round, so NonZero filling
                // makes it a hole; the ring left over is 1.7872 thick, and because it is drawn
                // after the fills it covers their rim between radius 8.9362 and 10.1277.
                moveTo(16.5f, 28.2128f)
                curveTo(11.5553f, 28.2128f, 7.5638f, 24.2213f, 7.5638f, 19.2766f)
                curveTo(7.5638f, 14.3319f, 11.5553f, 10.3404f, 16.5f, 10.3404f)
                curveTo(21.4447f, 10.3404f, 25.4362f, 14.3319f, 25.4362f, 19.2766f)
                curveTo(25.4362f, 24.2213f, 21.4447f, 28.2128f, 16.5f, 28.2128f)
                close()
            }
            // A dark centre shape spanning x 11.3766 to 20.8489 and y 13.3787 to 25.1149, painted
            // over the disc fills.
            path(
                fill = SolidColor(Color(0xff99740e)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.5596f, 20.8851f)
                horizontalLineTo(18.7638f)
                verticalLineTo(22.3149f)
                curveTo(18.2872f, 22.8511f, 17.5128f, 23.149f, 16.6787f, 23.149f)
                curveTo(14.8915f, 23.149f, 13.6404f, 21.5404f, 13.6404f, 19.2766f)
                curveTo(13.6404f, 17.0724f, 14.8319f, 15.4043f, 16.4404f, 15.4043f)
                curveTo(17.5128f, 15.4043f, 18.3468f, 16.0596f, 18.883f, 17.1915f)
                lineTo(20.7298f, 16.1192f)
                curveTo(19.8362f, 14.3915f, 18.2872f, 13.3787f, 16.4404f, 13.3787f)
                curveTo(13.5808f, 13.3787f, 11.3766f, 15.9404f, 11.3766f, 19.2766f)
                curveTo(11.3766f, 22.6724f, 13.5808f, 25.1149f, 16.6787f, 25.1149f)
                curveTo(18.3468f, 25.1149f, 19.717f, 24.5192f, 20.8489f, 23.3872f)
                verticalLineTo(18.8596f)
                horizontalLineTo(16.5596f)
                verticalLineTo(20.8851f)
                close()
            }
            // Drawn last in its own colour, it fills the gap the dark outline leaves between x
            // 12.9255 and 20.0745, from y 2.0 down to the curve through (16.5, 8.5532).
            path(
                fill = SolidColor(Color(0xffad903e)),
                stroke = null,
                strokeLineWidth = 0.toFloat(),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.5f, 8.5532f)
                curveTo(17.7511f, 8.5532f, 18.9426f, 8.7915f, 20.0745f, 9.1489f)
                verticalLineTo(2.0f)
                horizontalLineTo(12.9255f)
                verticalLineTo(9.1489f)
                curveTo(14.0575f, 8.7915f, 15.2489f, 8.5532f, 16.5f, 8.5532f)
                close()
            }
        }.build()

    
    // The vector was assigned just above, so the non-null assertion holds here.
    return _goldEmblem!!
  }
