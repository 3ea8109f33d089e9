/*
 * Provides a meal-considerations glyph as an extension property on Icons.Outlined. It is built
 * once into a 32 by 33 unit ImageVector and then served from the private _mealConsiderations
 * field. The getter returns the stored value when it is non-null; otherwise it builds four
 * NonZero-filled paths, stores the result and returns it. The third and fourth paths each hold two
 * subpaths, and the third relies on winding direction to cut a hole. The preview composable reads
 * the property inside TravelTheme, so opening it runs the same first-access build.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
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

// Built on first access and cached afterwards.
private var _mealConsiderations: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        // A null contentDescription leaves the icon without a spoken label for accessibility
        // services.
        Icon(imageVector = Icons.Outlined.MealConsiderations, contentDescription = null)
    }
}

/**
 * The viewport is one unit taller than wide, and the default size keeps the same 32:33 ratio, so
 * at default size one unit is one dp in both directions. Forcing a square size squashes the
 * drawing vertically by 32/33, about 0.97.
 */
val Icons.Outlined.MealConsiderations: ImageVector
    get() {
        _mealConsiderations?.let {
            return it
        }
        _mealConsiderations = ImageVector.Builder(
            name = "MealConsiderations",
            viewportWidth = 32f,
            viewportHeight = 33f,
            defaultWidth = 32.dp,
            defaultHeight = 33.dp
        ).apply {
            // First path, a single outline: two prongs (x 2 to 4.23 and 8.30 to 10.54) rise to
            // rounded tops at y 3.54. Below a notch whose floor is at y 11.94, they join and
            // narrow into a 2.23-unit stem (x 5.11 to 7.34). The stem ends in a rounded tip at y
            // 29.07.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(x = 10.5372f, y = 10.3595f)
                verticalLineTo(4.7027f)
                // Each pair of curveTo calls draws a rounded cap. Here the first control point
                // lies straight above the start, so the curve leaves the vertical side without a
                // kink. The second control point lies level with the peak at (9.42, 3.54), so the
                // two halves meet smoothly at the top.
                curveTo(
                    x1 = 10.5372f,
                    y1 = 4.0708f,
                    x2 = 10.0255f,
                    y2 = 3.5361f,
                    x3 = 9.4207f,
                    y3 = 3.5361f
                )
                curveTo(
                    x1 = 8.816f,
                    y1 = 3.5361f,
                    x2 = 8.3043f,
                    y2 = 4.0708f,
                    x3 = 8.3043f,
                    y3 = 4.7027f
                )
                verticalLineTo(10.4084f)
                curveTo(
                    x1 = 8.3043f,
                    y1 = 11.2346f,
                    x2 = 7.6531f,
                    y2 = 11.9375f,
                    x3 = 6.8624f,
                    y3 = 11.9375f
                )
                horizontalLineTo(5.6743f)
                curveTo(
                    x1 = 4.8836f,
                    y1 = 11.9375f,
                    x2 = 4.2324f,
                    y2 = 11.2345f,
                    x3 = 4.2324f,
                    y3 = 10.4084f
                )
                lineTo(4.2328f, 4.7027f)
                curveTo(
                    x1 = 4.2328f,
                    y1 = 4.0707f,
                    x2 = 3.7211f,
                    y2 = 3.5361f,
                    x3 = 3.1163f,
                    y3 = 3.5361f
                )
                curveTo(
                    x1 = 2.5116f,
                    y1 = 3.5361f,
                    x2 = 1.9999f,
                    y2 = 4.0708f,
                    x3 = 1.9999f,
                    y3 = 4.7027f
                )
                lineTo(1.9999f, 10.4084f)
                curveTo(
                    x1 = 1.9999f,
                    y1 = 12.4981f,
                    x2 = 3.4153f,
                    y2 = 14.1994f,
                    x3 = 5.1056f,
                    y3 = 14.1994f
                )
                verticalLineTo(27.899f)
                curveTo(
                    x1 = 5.1056f,
                    y1 = 28.531f,
                    x2 = 5.6173f,
                    y2 = 29.0656f,
                    x3 = 6.2221f,
                    y3 = 29.0656f
                )
                curveTo(
                    x1 = 6.8268f,
                    y1 = 29.0656f,
                    x2 = 7.3385f,
                    y2 = 28.531f,
                    x3 = 7.3385f,
                    y3 = 27.899f
                )
                verticalLineTo(14.1994f)
                curveTo(
                    x1 = 9.1034f,
                    y1 = 14.1994f,
                    x2 = 10.5372f,
                    y2 = 12.498f,
                    x3 = 10.5372f,
                    y3 = 10.3595f
                )
                // The last curve ends exactly on the moveTo point (10.54, 10.36). So close() adds
                // no visible edge and only marks the subpath as closed.
                close()
            }
            // Second path: a separate rounded slot 1.87 units wide (x 5.33 to 7.20, y 3.51 to
            // 10.39). It sits inside the first path's notch (x 4.23 to 8.30, floor at y 11.94)
            // with at least 1.1 units of clearance on every side, giving three parallel prongs.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(6.2681f, 10.3867f)
                curveTo(
                    x1 = 6.7742f,
                    y1 = 10.3867f,
                    x2 = 7.2024f,
                    y2 = 9.9392f,
                    x3 = 7.2024f,
                    y3 = 9.4104f
                )
                verticalLineTo(4.4885f)
                curveTo(
                    x1 = 7.2024f,
                    y1 = 3.9596f,
                    x2 = 6.7742f,
                    y2 = 3.5121f,
                    x3 = 6.2681f,
                    y3 = 3.5121f
                )
                curveTo(
                    x1 = 5.7619f,
                    y1 = 3.5121f,
                    x2 = 5.3337f,
                    y2 = 3.9596f,
                    x3 = 5.3337f,
                    y3 = 4.4885f
                )
                verticalLineTo(9.4107f)
                curveTo(
                    x1 = 5.3728f,
                    y1 = 9.9393f,
                    x2 = 5.7619f,
                    y2 = 10.3867f,
                    x3 = 6.2681f,
                    y3 = 10.3867f
                )
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Third path, outer subpath: a block from x 11.75 to 19.11 with a curved top that
                // peaks at (17.99, 3.35). Its lower right continues as a 2.23-unit stem (x 16.87
                // to 19.11) with a rounded end at y 29.02. It is traced leftwards along the top,
                // down the left side, rightwards along the bottom and back up the right edge.
                moveTo(17.9906f, 3.3514f)
                curveTo(
                    x1 = 14.5467f,
                    y1 = 3.3514f,
                    x2 = 11.7546f,
                    y2 = 6.2693f,
                    x3 = 11.7546f,
                    y3 = 9.8675f
                )
                verticalLineTo(14.7303f)
                curveTo(
                    x1 = 11.7546f,
                    y1 = 15.3625f,
                    x2 = 12.2665f,
                    y2 = 15.8974f,
                    x3 = 12.8716f,
                    y3 = 15.8974f
                )
                horizontalLineTo(16.8739f)
                verticalLineTo(27.8569f)
                curveTo(
                    x1 = 16.8739f,
                    y1 = 28.4892f,
                    x2 = 17.3858f,
                    y2 = 29.0241f,
                    x3 = 17.9909f,
                    y3 = 29.0241f
                )
                curveTo(
                    x1 = 18.596f,
                    y1 = 29.0241f,
                    x2 = 19.1079f,
                    y2 = 28.4892f,
                    x3 = 19.1079f,
                    y3 = 27.8569f
                )
                lineTo(19.1076f, 4.4699f)
                curveTo(
                    x1 = 19.1076f,
                    y1 = 3.8376f,
                    x2 = 18.5957f,
                    y2 = 3.3514f,
                    x3 = 17.9906f,
                    y3 = 3.3514f
                )
                close()
                // This inner subpath runs the other way round: leftwards along its bottom at y
                // 13.56, up to 9.87, over the top to (16.92, 5.83), then down. Because it is wound
                // opposite to the outer subpath, NonZero leaves its area unfilled and it becomes a
                // hole spanning x 13.99 to 16.92 inside the block. Reversing its point order would
                // fill it solid.
                moveTo(16.9203f, 13.5633f)
                horizontalLineTo(13.9883f)
                verticalLineTo(9.8677f)
                curveTo(
                    x1 = 13.9883f,
                    y1 = 7.9712f,
                    x2 = 15.245f,
                    y2 = 6.3179f,
                    x3 = 16.9203f,
                    y3 = 5.8316f
                )
                verticalLineTo(13.5633f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Fourth path, first subpath: a hooked outline built from a chain of short curves.
                // It spans roughly x 21.99 to 30 and y 6.46 to 17.23. Its bottom edge is flat at y
                // 17.23 from x 24.61 to 27.14, a width of 2.53 units.
                moveTo(24.6056f, 17.2277f)
                verticalLineTo(16.4729f)
                curveTo(
                    x1 = 24.6056f,
                    y1 = 15.955f,
                    x2 = 24.65f,
                    y2 = 15.4962f,
                    x3 = 24.7388f,
                    y3 = 15.0966f
                )
                curveTo(
                    x1 = 24.8424f,
                    y1 = 14.6822f,
                    x2 = 25.0052f,
                    y2 = 14.2975f,
                    x3 = 25.2272f,
                    y3 = 13.9423f
                )
                curveTo(
                    x1 = 25.4492f,
                    y1 = 13.5723f,
                    x2 = 25.7452f,
                    y2 = 13.2171f,
                    x3 = 26.1151f,
                    y3 = 12.8768f
                )
                curveTo(
                    x1 = 26.6035f,
                    y1 = 12.4328f,
                    x2 = 26.9291f,
                    y2 = 12.0406f,
                    x3 = 27.0919f,
                    y3 = 11.7002f
                )
                curveTo(
                    x1 = 27.2695f,
                    y1 = 11.3599f,
                    x2 = 27.3582f,
                    y2 = 10.9751f,
                    x3 = 27.3582f,
                    y3 = 10.5459f
                )
                curveTo(
                    x1 = 27.3582f,
                    y1 = 9.9688f,
                    x2 = 27.2103f,
                    y2 = 9.5322f,
                    x3 = 26.9143f,
                    y3 = 9.2362f
                )
                curveTo(
                    x1 = 26.6331f,
                    y1 = 8.9254f,
                    x2 = 26.2039f,
                    y2 = 8.77f,
                    x3 = 25.6268f,
                    y3 = 8.77f
                )
                curveTo(
                    x1 = 24.5464f,
                    y1 = 8.77f,
                    x2 = 23.7251f,
                    y2 = 9.2214f,
                    x3 = 23.1627f,
                    y3 = 10.1241f
                )
                // This straight segment runs from the end of the inner curve at (23.16, 10.12) out
                // to (21.99, 8.08), where the outer edge starts. It forms a cut about 2.36 units
                // long across the hooked end.
                lineTo(21.9862f, 8.0819f)
                curveTo(
                    x1 = 22.8889f,
                    y1 = 7.0015f,
                    x2 = 24.1617f,
                    y2 = 6.4614f,
                    x3 = 25.8043f,
                    y3 = 6.4614f
                )
                curveTo(
                    x1 = 27.1363f,
                    y1 = 6.4614f,
                    x2 = 28.1648f,
                    y2 = 6.8092f,
                    x3 = 28.89f,
                    y3 = 7.5047f
                )
                curveTo(
                    x1 = 29.6299f,
                    y1 = 8.2003f,
                    x2 = 29.9999f,
                    y2 = 9.1696f,
                    x3 = 29.9999f,
                    y3 = 10.4127f
                )
                curveTo(
                    x1 = 29.9999f,
                    y1 = 11.1231f,
                    x2 = 29.8815f,
                    y2 = 11.752f,
                    x3 = 29.6447f,
                    y3 = 12.2996f
                )
                curveTo(
                    x1 = 29.4227f,
                    y1 = 12.8324f,
                    x2 = 29.0157f,
                    y2 = 13.3651f,
                    x3 = 28.4238f,
                    y3 = 13.8979f
                )
                curveTo(
                    x1 = 28.0686f,
                    y1 = 14.2235f,
                    x2 = 27.7948f,
                    y2 = 14.5195f,
                    x3 = 27.6024f,
                    y3 = 14.7858f
                )
                curveTo(
                    x1 = 27.4248f,
                    y1 = 15.0374f,
                    x2 = 27.2991f,
                    y2 = 15.2964f,
                    x3 = 27.2251f,
                    y3 = 15.5628f
                )
                curveTo(
                    x1 = 27.1659f,
                    y1 = 15.8292f,
                    x2 = 27.1363f,
                    y2 = 16.1474f,
                    x3 = 27.1363f,
                    y3 = 16.5173f
                )
                verticalLineTo(17.2277f)
                horizontalLineTo(24.6056f)
                close()
                // Second subpath: a separate rounded blob from x 24.25 to 27.49 and y 18.67 to
                // 22.27. It starts 1.44 units below the first subpath's flat bottom, so the two
                // never overlap and NonZero fills both whichever way they are wound.
                moveTo(25.8709f, 22.2668f)
                curveTo(
                    x1 = 25.3974f,
                    y1 = 22.2668f,
                    x2 = 25.0052f,
                    y2 = 22.1262f,
                    x3 = 24.6944f,
                    y3 = 21.845f
                )
                curveTo(
                    x1 = 24.3984f,
                    y1 = 21.549f,
                    x2 = 24.2504f,
                    y2 = 21.1642f,
                    x3 = 24.2504f,
                    y3 = 20.6907f
                )
                // Short straight sides from y 20.25 to 20.69 make the blob slightly taller than
                // wide: 3.60 by 3.24 units.
                verticalLineTo(20.2467f)
                curveTo(
                    x1 = 24.2504f,
                    y1 = 19.7731f,
                    x2 = 24.3984f,
                    y2 = 19.3958f,
                    x3 = 24.6944f,
                    y3 = 19.1146f
                )
                curveTo(
                    x1 = 25.0052f,
                    y1 = 18.8186f,
                    x2 = 25.3974f,
                    y2 = 18.6706f,
                    x3 = 25.8709f,
                    y3 = 18.6706f
                )
                curveTo(
                    x1 = 26.3593f,
                    y1 = 18.6706f,
                    x2 = 26.7515f,
                    y2 = 18.8186f,
                    x3 = 27.0475f,
                    y3 = 19.1146f
                )
                curveTo(
                    x1 = 27.3434f,
                    y1 = 19.3958f,
                    x2 = 27.4914f,
                    y2 = 19.7731f,
                    x3 = 27.4914f,
                    y3 = 20.2467f
                )
                verticalLineTo(20.6907f)
                curveTo(
                    x1 = 27.4914f,
                    y1 = 21.1642f,
                    x2 = 27.3434f,
                    y2 = 21.549f,
                    x3 = 27.0475f,
                    y3 = 21.845f
                )
                curveTo(
                    x1 = 26.7515f,
                    y1 = 22.1262f,
                    x2 = 26.3593f,
                    y2 = 22.2668f,
                    x3 = 25.8709f,
                    y3 = 22.2668f
                )
                close()
            }
        }.build()

        // The field was assigned just above and nothing in this file sets it back to null, so it
        // holds the newly built vector here.
        return _mealConsiderations!!
    }
