/*
 * Builds a 33×32 dp multi-colored vector icon the first time Icons.Colored.Platinum is read, and
 * caches it in the file-private _platinum so every later read returns that same ImageVector. The
 * getter adds five filled paths to one ImageVector.Builder, and the order of the run blocks is the
 * drawing order, since later paths paint over earlier ones. The viewport matches the default size,
 * so one path unit is one dp at that size. A preview draws it through Material3 Icon with tinting
 * turned off so the path colors show.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * This is an extension on Icons.Colored, so callers write Icons.Colored.Platinum. The getter runs
 * on every read but builds only while _platinum is still null.
 */
val Icons.Colored.Platinum: ImageVector
    get() {
        // The value is read into a local because Kotlin cannot smart-cast a mutable top-level var,
        // and so the null check and the return see the same value.
        val current = _platinum
        if (current != null) {
            return current
        }
        // The viewport equals the dp size, so a path point such as (16.5, 16), the centre used by
        // the circles below, draws at 16.5 dp, 16 dp, which is the middle of the icon.
        val builder = ImageVector.Builder(
            name = "Platinum",
            defaultWidth = 33.dp,
            defaultHeight = 32.dp,
            viewportWidth = 33f,
            viewportHeight = 32f
        )
        // The first two paths share the chord from (4.1336, 20.55) to (21.0502, 3.6333), traced in
        // opposite directions. Together they fill a disk around (16.5, 16), split into two colors
        // along that line.
        run {
            val path = PathBuilder().apply {
                moveTo(16.5002f, 2.8166f)
                curveTo(9.1502f, 2.8166f, 3.3169f, 8.65f, 3.3169f, 16.0f)
                curveTo(3.3169f, 17.6333f, 3.6669f, 19.15f, 4.1336f, 20.55f)
                lineTo(21.0502f, 3.6333f)
                curveTo(19.6502f, 3.05f, 18.1336f, 2.8166f, 16.5002f, 2.8166f)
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
                moveTo(21.0502f, 3.6333f)
                lineTo(4.1336f, 20.55f)
                curveTo(6.0002f, 25.6833f, 10.7836f, 29.1833f, 16.5002f, 29.1833f)
                curveTo(23.8502f, 29.1833f, 29.6836f, 23.2333f, 29.6836f, 16.0f)
                curveTo(29.6836f, 10.2833f, 26.1836f, 5.5f, 21.0502f, 3.6333f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF004BAA)),
                strokeLineMiter = 4f
            )
        }
        // These are two circles around (16.5, 16), with inner radius about 12.48 (28.9833 − 16.5)
        // and outer radius 14 (30.5 − 16.5). The inner one runs clockwise on screen and the outer
        // one counter-clockwise, so the default non-zero fill paints only the band between them
        // and leaves the earlier disk visible inside.
        run {
            val path = PathBuilder().apply {
                moveTo(16.5f, 3.5167f)
                curveTo(23.3833f, 3.5167f, 28.9833f, 9.1167f, 28.9833f, 16.0f)
                curveTo(28.9833f, 22.8833f, 23.3833f, 28.4833f, 16.5f, 28.4833f)
                curveTo(9.6167f, 28.4833f, 4.0167f, 22.8833f, 4.0167f, 16.0f)
                curveTo(4.0167f, 9.1167f, 9.6167f, 3.5167f, 16.5f, 3.5167f)
                close()
                moveTo(16.5f, 2.0f)
                curveTo(8.8f, 2.0f, 2.5f, 8.3f, 2.5f, 16.0f)
                curveTo(2.5f, 23.7f, 8.8f, 30.0f, 16.5f, 30.0f)
                curveTo(24.2f, 30.0f, 30.5f, 23.7f, 30.5f, 16.0f)
                curveTo(30.5f, 8.3f, 24.2f, 2.0f, 16.5f, 2.0f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF2F8CC2)),
                strokeLineMiter = 4f
            )
        }
        // The outer contour runs clockwise and the inner one counter-clockwise, so the inner area
        // (x 14.9833 to about 19.53, y 11.3333–16) stays a hole. Every point lies within about 8.7
        // units of (16.5, 16), inside the opening of both rings.
        run {
            val path = PathBuilder().apply {
                moveTo(17.55f, 8.65f)
                curveTo(20.4667f, 8.65f, 22.5667f, 10.75f, 22.5667f, 13.6667f)
                curveTo(22.5667f, 16.4667f, 20.35f, 18.6833f, 17.55f, 18.6833f)
                horizontalLineTo(14.9833f)
                verticalLineTo(23.4667f)
                horizontalLineTo(12.1833f)
                verticalLineTo(8.65f)
                horizontalLineTo(17.55f)
                close()
                moveTo(17.3167f, 16.0f)
                curveTo(18.6f, 16.0f, 19.5333f, 14.95f, 19.5333f, 13.6667f)
                curveTo(19.5333f, 12.3833f, 18.6f, 11.3333f, 17.3167f, 11.3333f)
                horizontalLineTo(14.9833f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.3167f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFFFFFFFF)),
                strokeLineMiter = 4f
            )
        }
        // This uses the same outer circle as the earlier ring but a smaller inner radius of about
        // 11.67 (28.1667 − 16.5). Because it is added later, it paints over that ring wherever the
        // two overlap.
        run {
            val path = PathBuilder().apply {
                moveTo(16.5f, 4.3333f)
                curveTo(22.9167f, 4.3333f, 28.1667f, 9.5833f, 28.1667f, 16.0f)
                curveTo(28.1667f, 22.4167f, 22.9167f, 27.6667f, 16.5f, 27.6667f)
                curveTo(10.0833f, 27.6667f, 4.8333f, 22.4167f, 4.8333f, 16.0f)
                curveTo(4.8333f, 9.5833f, 10.0833f, 4.3333f, 16.5f, 4.3333f)
                close()
                moveTo(16.5f, 2.0f)
                curveTo(8.8f, 2.0f, 2.5f, 8.3f, 2.5f, 16.0f)
                curveTo(2.5f, 23.7f, 8.8f, 30.0f, 16.5f, 30.0f)
                curveTo(24.2f, 30.0f, 30.5f, 23.7f, 30.5f, 16.0f)
                curveTo(30.5f, 8.3f, 24.2f, 2.0f, 16.5f, 2.0f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF2382B4)),
                strokeLineMiter = 4f
            )
        }
        // build() turns the collected paths into the finished ImageVector. also stores it so the
        // null check above returns early on every later read.
        return builder.build().also { _platinum = it }
    }

/**
 * This stays null until the first read of Icons.Colored.Platinum. Only that getter writes it.
 */
private var _platinum: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Colored.Platinum,
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.Unspecified
        )
    }
}
