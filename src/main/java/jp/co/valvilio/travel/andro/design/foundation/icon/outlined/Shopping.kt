/*
 * Builds the outlined Shopping icon as a Compose ImageVector the first time the extension property
 * on Icons.Outlined is read, stores it in a private file-level field, and returns that same
 * instance on every later read. The icon is one path filled with the even-odd rule, so subpaths
 * drawn inside the outer outline become holes and the result reads as an outline. A preview draws
 * the icon inside TravelTheme for the IDE.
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
 * Stays null until the getter first runs, then holds the built vector so later reads skip
 * rebuilding it.
 */
private var _shopping: ImageVector? = null

val Icons.Outlined.Shopping: ImageVector
    get() {
        // Once the vector is cached, this early return skips the builder.
        _shopping?.let { return it }

        // Default size and viewport are both 32, so one path unit equals 1dp at the default size.
        _shopping = ImageVector.Builder(
            name = "Shopping",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Stroke is null, so only the fill is drawn. EvenOdd turns each subpath lying inside
            // another into a hole, whatever direction it is traced in.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner rectangle from (6,10) to (26,28), drawn as a hole. Its top edge dips to y
                // 16 between x 9–11 and x 21–23, so those two 2-unit strips stay filled.
                moveTo(26f, 28f)
                horizontalLineTo(6f)
                verticalLineTo(10f)
                horizontalLineTo(9f)
                verticalLineTo(16f)
                horizontalLineTo(11f)
                verticalLineTo(10f)
                horizontalLineTo(21f)
                verticalLineTo(16f)
                horizontalLineTo(23f)
                verticalLineTo(10f)
                horizontalLineTo(26f)
                verticalLineTo(28f)
                close()
                // Half-dome between y 4 and y 8 under the outer arch. As a hole it leaves the arch
                // 2 units thick, because the outer top is at y 2.
                moveTo(16f, 4f)
                curveTo(18.415f, 4f, 20.434f, 5.721f, 20.899f, 8f)
                horizontalLineTo(11.101f)
                curveTo(11.566f, 5.721f, 13.585f, 4f, 16f, 4f)
                close()
                // Outer outline: a box from (4,8) to (28,30) with 1-unit rounded corners and an
                // arch rising to y 2 between x 9.08 and 22.92.
                moveTo(27f, 8f)
                horizontalLineTo(22.92f)
                curveTo(22.432f, 4.613f, 19.52f, 2f, 16f, 2f)
                curveTo(12.48f, 2f, 9.568f, 4.613f, 9.08f, 8f)
                horizontalLineTo(5f)
                curveTo(4.448f, 8f, 4f, 8.447f, 4f, 9f)
                verticalLineTo(29f)
                curveTo(4f, 29.553f, 4.448f, 30f, 5f, 30f)
                horizontalLineTo(27f)
                curveTo(27.552f, 30f, 28f, 29.553f, 28f, 29f)
                verticalLineTo(9f)
                curveTo(28f, 8.447f, 27.552f, 8f, 27f, 8f)
                close()
            }
        }.build()

        // The field cannot be null here because it was assigned just above.
        return _shopping!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Shopping, contentDescription = null)
    }
}
