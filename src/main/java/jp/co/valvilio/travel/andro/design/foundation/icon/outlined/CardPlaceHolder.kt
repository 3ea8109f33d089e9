/*
 * Defines a 32-by-32 vector drawing, exposed as an extension property on Icons.Outlined, plus an
 * IDE preview of it. The first read of the getter assembles five filled paths into an ImageVector
 * and stores the result in a file-private nullable variable. Every later read returns that same
 * stored object without rebuilding it. Paths are painted in the order they are added, and all
 * share one opaque dark gray, so where they overlap the look doesn't change.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Null until the getter first runs, then holds the built vector. Only the getter below writes it,
 * and nothing here resets it, so the first build is kept.
 */
private var _cardplaceholder: ImageVector? = null

/**
 * Outlined card placeholder icon; built on first access and cached.
 */
val Icons.Outlined.CardPlaceHolder: ImageVector
    get() {
        // This branch serves every read after the first. The !! is needed because the compiler
        // does not smart-cast a mutable property after a null check.
        if (_cardplaceholder != null) {
                    return _cardplaceholder!!
                }
                // Viewport and default size are both 32, so at default size one path unit is one
                // dp. In the 80 dp preview area, each unit becomes 80 / 32 = 2.5 dp.
                _cardplaceholder =
                    ImageVector.Builder(
                        name = "Cardplaceholder",
                        defaultWidth = 32.0.dp,
                        defaultHeight = 32.0.dp,
                        viewportWidth = 32.0f,
                        viewportHeight = 32.0f,
                    ).apply {
                        // This path draws the frame as two closed rounded-rectangle contours. The
                        // outer one spans x 2–30, y 6–26 with radius 2 corners, and the inner one
                        // spans x 3–29, y 7–25 with radius 1. Both run the same direction, so
                        // under EvenOdd a point inside both is crossed twice and stays empty, and
                        // only the one-unit ring is painted. For example, (16, 16) is left clear
                        // while (2.5, 16) is filled. Under NonZero the whole card would fill
                        // solid.
                        path(
                            fill = SolidColor(Color(0xFF333333)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeLineWidth = 0f,
                            pathFillType = PathFillType.EvenOdd,
                        ) {
                            moveTo(28f, 7f)
                            horizontalLineTo(4f)
                            // This is a radius-1 corner from (4, 7) to (3, 8). The controls sit
                            // 0.5477 of the radius from each end, the usual cubic approximation of
                            // a circular arc.
                            curveTo(
                                x1 = 3.4523f,
                                y1 = 7f,
                                x2 = 3f,
                                y2 = 7.4523f,
                                x3 = 3f,
                                y3 = 8f,
                            )
                            verticalLineTo(24f)
                            // The bottom-left corner is split into two curves that meet near
                            // (3.41, 24.79), about the arc's midpoint.
                            curveTo(
                                x1 = 3f,
                                y1 = 24.2412f,
                                x2 = 3.1161f,
                                y2 = 24.5019f,
                                x3 = 3.4071f,
                                y3 = 24.7929f,
                            )
                            curveTo(
                                x1 = 3.4978f,
                                y1 = 24.8836f,
                                x2 = 3.733f,
                                y2 = 25f,
                                x3 = 4.0002f,
                                y3 = 25f,
                            )
                            horizontalLineTo(28.0002f)
                            curveTo(
                                x1 = 28.5479f,
                                y1 = 25f,
                                x2 = 29.0002f,
                                y2 = 24.5477f,
                                x3 = 29.0002f,
                                y3 = 24f,
                            )
                            lineTo(28.9999f, 8f)
                            curveTo(
                                x1 = 28.9999f,
                                y1 = 7.7587f,
                                x2 = 28.8838f,
                                y2 = 7.498f,
                                x3 = 28.5929f,
                                y3 = 7.2071f,
                            )
                            curveTo(
                                x1 = 28.5021f,
                                y1 = 7.1163f,
                                x2 = 28.2671f,
                                y2 = 7f,
                                x3 = 28f,
                                y3 = 7f,
                            )
                            close()
                            // The outer contour starts partway round its top-right arc, and the
                            // final curve returns there before close().
                            moveTo(29.3f, 6.5f)
                            curveTo(
                                x1 = 29f,
                                y1 = 6.2f,
                                x2 = 28.5f,
                                y2 = 6f,
                                x3 = 28f,
                                y3 = 6f,
                            )
                            horizontalLineTo(4f)
                            curveTo(
                                x1 = 2.9f,
                                y1 = 6f,
                                x2 = 2f,
                                y2 = 6.9f,
                                x3 = 2f,
                                y3 = 8f,
                            )
                            verticalLineTo(24f)
                            curveTo(
                                x1 = 2f,
                                y1 = 24.6f,
                                x2 = 2.3f,
                                y2 = 25.1f,
                                x3 = 2.7f,
                                y3 = 25.5f,
                            )
                            curveTo(
                                x1 = 3f,
                                y1 = 25.8f,
                                x2 = 3.5002f,
                                y2 = 26f,
                                x3 = 4.0002f,
                                y3 = 26f,
                            )
                            horizontalLineTo(28.0002f)
                            curveTo(
                                x1 = 29.1002f,
                                y1 = 26f,
                                x2 = 30.0002f,
                                y2 = 25.1f,
                                x3 = 30.0002f,
                                y3 = 24f,
                            )
                            lineTo(29.9999f, 8f)
                            curveTo(
                                x1 = 29.9999f,
                                y1 = 7.4f,
                                x2 = 29.7f,
                                y2 = 6.9f,
                                x3 = 29.3f,
                                y3 = 6.5f,
                            )
                            close()
                        }
                        // This is the longer text-like bar, x 4–15, y 17.5–18.5, one unit thick. A
                        // plain rectangle has no hole, so the fill rule makes no difference.
                        path(
                            fill = SolidColor(Color(0xFF333333)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeLineWidth = 0f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            moveTo(4f, 18.5f)
                            verticalLineTo(17.5f)
                            horizontalLineTo(15f)
                            verticalLineTo(18.5f)
                            horizontalLineTo(4f)
                            close()
                        }
                        // This is the shorter bar, x 4 to about 11, y 20.5–21.5. It leaves a
                        // 2-unit gap below the bar above, because 20.5 − 18.5 = 2.
                        path(
                            fill = SolidColor(Color(0xFF333333)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeLineWidth = 0f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            moveTo(4f, 21.5f)
                            verticalLineTo(20.5f)
                            horizontalLineTo(10.9998f)
                            verticalLineTo(21.5f)
                            horizontalLineTo(4f)
                            close()
                        }
                        // This is a solid rounded rectangle at x 19.5–26.5, y 16.5–22.5, which is
                        // 7 by 6 units with radius 0.5 corners.
                        path(
                            fill = SolidColor(Color(0xFF333333)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeLineWidth = 0f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            moveTo(20f, 22.5f)
                            horizontalLineTo(26f)
                            // Controls sit 0.3 from each end of a 0.5 radius, which is 0.6 of the
                            // radius. That gives a slightly fuller corner than the 0.55 used for
                            // the frame.
                            curveTo(
                                x1 = 26.3f,
                                y1 = 22.5f,
                                x2 = 26.5f,
                                y2 = 22.3f,
                                x3 = 26.5f,
                                y3 = 22f,
                            )
                            verticalLineTo(17f)
                            curveTo(
                                x1 = 26.5f,
                                y1 = 16.7f,
                                x2 = 26.3f,
                                y2 = 16.5f,
                                x3 = 26.0f,
                                y3 = 16.5f,
                            )
                            horizontalLineTo(20f)
                            curveTo(
                                x1 = 19.7f,
                                y1 = 16.5f,
                                x2 = 19.5f,
                                y2 = 16.7f,
                                x3 = 19.5f,
                                y3 = 17f,
                            )
                            verticalLineTo(22f)
                            curveTo(
                                x1 = 19.5f,
                                y1 = 22.3f,
                                x2 = 19.7f,
                                y2 = 22.5f,
                                x3 = 20f,
                                y3 = 22.5f,
                            )
                            close()
                        }
                        // This is a solid band across the full outer width, x 2–30, y 10–14. It
                        // also covers the side walls at x 2–3 and 29–30. Because the colors match,
                        // the overlap is invisible; giving either path another color would reveal
                        // it.
                        path(
                            fill = SolidColor(Color(0xFF333333)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeLineWidth = 0f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            moveTo(2f, 10f)
                            horizontalLineTo(30f)
                            verticalLineTo(14f)
                            horizontalLineTo(2f)
                            verticalLineTo(10f)
                            close()
                        }
                    }.build()
                // The value was just assigned, so it is non-null here, and the !! only satisfies
                // the compiler.
                return _cardplaceholder!!
    }


/**
 * The preview is private to this file, so it doesn't clash with the same-named IconPreview in
 * Celebration.kt.
 */
@Composable
@Preview(showSystemUi = true,)
private fun IconPreview() {
    TravelTheme {
        // size(100.dp) comes before padding(10.dp), so the padding is taken from inside the 100 dp
        // box and the icon fills 80 by 80 dp. A null contentDescription makes accessibility
        // services treat the image as decorative.
        Image(
            imageVector = Icons.Outlined.CardPlaceHolder,
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .padding(10.dp)
        )
    }
}
