/*
 * Builds a 23×28 dp vector emblem on the first read of Icons.Colored.PlatinumEmblem and keeps it
 * in the file-private _platinumEmblem, so later reads get the same ImageVector without rebuilding.
 * Six filled paths are added in order to one builder, and each later path paints over earlier ones
 * where they overlap. The round part is centred at (11.5, 17.2766), low on the canvas, and two
 * vertical bands run from it up to the top edge at y = 0. The first three paths repeat the
 * two-color disk and ring pattern of Icons.Colored.Platinum at a smaller radius.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

val Icons.Colored.PlatinumEmblem: ImageVector
    get() {
        // A local is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        val current = _platinumEmblem
        if (current != null) {
            return current
        }
        // The viewport is 23×28, the same as the dp size, so one path unit draws as one dp at
        // default size.
        val builder = ImageVector.Builder(
            name = "PlatinumEmblem",
            defaultWidth = 23.dp,
            defaultHeight = 28.dp,
            viewportWidth = 23f,
            viewportHeight = 28f
        )
        // The first two paths meet on the chord from (2.0277, 20.7915) to about (15.0149, 7.804),
        // traced in opposite directions. Together they fill a disk of radius about 10.13 (11.5 −
        // 1.3723) in two colors.
        run {
            val path = PathBuilder().apply {
                moveTo(11.5f, 7.1489f)
                curveTo(5.9f, 7.1489f, 1.3723f, 11.6766f, 1.3723f, 17.2766f)
                curveTo(1.3723f, 18.5277f, 1.6106f, 19.7191f, 2.0277f, 20.7915f)
                lineTo(15.0149f, 7.8042f)
                curveTo(13.9425f, 7.3872f, 12.7511f, 7.1489f, 11.5f, 7.1489f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF99B7DD)),
                strokeLineMiter = 4f
            )
        }
        run {
            val path = PathBuilder().apply {
                moveTo(15.0149f, 7.8043f)
                lineTo(2.0277f, 20.7915f)
                curveTo(3.4574f, 24.6638f, 7.1511f, 27.4043f, 11.5f, 27.4043f)
                curveTo(17.1f, 27.4043f, 21.6276f, 22.8766f, 21.6276f, 17.2766f)
                curveTo(21.6276f, 12.9277f, 18.8872f, 9.234f, 15.0149f, 7.8043f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF004BAA)),
                strokeLineMiter = 4f
            )
        }
        // This is a ring around (11.5, 17.2766) with inner radius about 9.53 (21.0319 − 11.5) and
        // outer radius about 10.72 (22.2234 − 11.5). Its two circles wind opposite ways, so under
        // non-zero fill the inner disk stays open.
        run {
            val path = PathBuilder().apply {
                moveTo(11.5f, 7.7447f)
                curveTo(16.7426f, 7.7447f, 21.0319f, 12.034f, 21.0319f, 17.2766f)
                curveTo(21.0319f, 22.5191f, 16.7426f, 26.8085f, 11.5f, 26.8085f)
                curveTo(6.2575f, 26.8085f, 1.9681f, 22.5191f, 1.9681f, 17.2766f)
                curveTo(1.9681f, 12.034f, 6.2575f, 7.7447f, 11.5f, 7.7447f)
                close()
                moveTo(11.5f, 6.5532f)
                curveTo(5.6021f, 6.5532f, 0.7766f, 11.3787f, 0.7766f, 17.2766f)
                curveTo(0.7766f, 23.1745f, 5.6021f, 28.0f, 11.5f, 28.0f)
                curveTo(17.3979f, 28.0f, 22.2234f, 23.1745f, 22.2234f, 17.2766f)
                curveTo(22.2234f, 11.3787f, 17.3979f, 6.5532f, 11.5f, 6.5532f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF2F8CC2)),
                strokeLineMiter = 4f
            )
        }
        // A single outline joins the outer circle to two bands, x 1.9681–7.9255 and
        // 15.0745–21.0319, which reach y = 0. Slanted edges such as (20.6745, 5.4809) to (16.3255,
        // 7.6851) link each band to the circle. The second contour is a circle of radius about
        // 8.94 (20.4362 − 11.5) wound the other way. The result is a rim from 8.94 to 10.72 plus
        // the bands, drawn over the earlier ring.
        run {
            val path = PathBuilder().apply {
                moveTo(16.3255f, 7.6851f)
                lineTo(20.6745f, 5.4809f)
                curveTo(20.9128f, 5.4213f, 21.0319f, 5.2425f, 21.0319f, 5.0043f)
                verticalLineTo(0.0f)
                horizontalLineTo(15.0745f)
                verticalLineTo(7.1489f)
                curveTo(13.9426f, 6.7319f, 12.7511f, 6.5532f, 11.5f, 6.5532f)
                curveTo(10.2489f, 6.5532f, 9.0575f, 6.7915f, 7.9255f, 7.1489f)
                verticalLineTo(0.0f)
                horizontalLineTo(1.9681f)
                verticalLineTo(5.0043f)
                curveTo(1.9681f, 5.2425f, 2.0872f, 5.4213f, 2.3255f, 5.5404f)
                lineTo(6.6745f, 7.7447f)
                curveTo(3.1596f, 9.4723f, 0.7766f, 13.1064f, 0.7766f, 17.2766f)
                curveTo(0.7766f, 23.1745f, 5.6021f, 28.0f, 11.5f, 28.0f)
                curveTo(17.3979f, 28.0f, 22.2234f, 23.1745f, 22.2234f, 17.2766f)
                curveTo(22.2234f, 13.1064f, 19.8404f, 9.4723f, 16.3255f, 7.6851f)
                close()
                moveTo(11.5f, 26.2128f)
                curveTo(6.5553f, 26.2128f, 2.5638f, 22.2213f, 2.5638f, 17.2766f)
                curveTo(2.5638f, 12.3319f, 6.5553f, 8.3404f, 11.5f, 8.3404f)
                curveTo(16.4447f, 8.3404f, 20.4362f, 12.3319f, 20.4362f, 17.2766f)
                curveTo(20.4362f, 22.2213f, 16.4447f, 26.2128f, 11.5f, 26.2128f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF2382B4)),
                strokeLineMiter = 4f
            )
        }
        // The outer contour spans x 8.2234–16.1468 and y 11.6766–22.9362. The inner contour (x
        // 10.3681 to about 13.88, y 13.6426–17.2766) runs the opposite way, so it is left as a
        // hole showing the disk beneath.
        run {
            val path = PathBuilder().apply {
                moveTo(12.2745f, 11.6766f)
                curveTo(14.4787f, 11.6766f, 16.1468f, 13.3447f, 16.1468f, 15.4894f)
                curveTo(16.1468f, 17.634f, 14.4787f, 19.3021f, 12.2745f, 19.3021f)
                horizontalLineTo(10.3681f)
                verticalLineTo(22.9362f)
                horizontalLineTo(8.2234f)
                verticalLineTo(11.6766f)
                horizontalLineTo(12.2745f)
                close()
                moveTo(12.1553f, 17.2766f)
                curveTo(13.1085f, 17.2766f, 13.883f, 16.5021f, 13.883f, 15.4298f)
                curveTo(13.883f, 14.417f, 13.1681f, 13.6426f, 12.1553f, 13.6426f)
                horizontalLineTo(10.3681f)
                verticalLineTo(17.2766f)
                horizontalLineTo(12.1553f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFFFFFFFF)),
                strokeLineMiter = 4f
            )
        }
        // This fills the gap between the two bands, x 7.9255–15.0745, from y = 0 down to an arched
        // lower edge through (11.5, 6.5532). That edge follows the circle top traced by the band
        // outline, so it is added last to sit on top of that edge.
        run {
            val path = PathBuilder().apply {
                moveTo(11.5f, 6.5532f)
                curveTo(12.7511f, 6.5532f, 13.9426f, 6.7915f, 15.0745f, 7.1489f)
                verticalLineTo(0.0f)
                horizontalLineTo(7.9255f)
                verticalLineTo(7.1489f)
                curveTo(9.0575f, 6.7915f, 10.2489f, 6.5532f, 11.5f, 6.5532f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF4F9BC3)),
                strokeLineMiter = 4f
            )
        }
        // The built vector is stored before it is returned, so only the first read pays for
        // building the six paths.
        return builder.build().also { _platinumEmblem = it }
    }

/**
 * This stays null until the first read of Icons.Colored.PlatinumEmblem. Only that getter assigns
 * it.
 */
private var _platinumEmblem: ImageVector? = null
