/*
 * Builds a badge icon: a seal with a scalloped edge and a percent sign cut out of it, drawn as
 * three paths in one fill colour. The middle path holds the seal outline plus two ovals and a
 * slanted bar, which EvenOdd turns into holes. The first and third paths then fill a small oval
 * inside each oval hole, so both ovals read as rings. The getter builds everything once into the
 * private _campaign and returns that instance afterwards, and the preview shows it tinted through
 * Icon and untinted through Image.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview("Campaign", showBackground = true, backgroundColor = 0xFFDDDDDD)
@Composable
private fun IconPreview() {
    TravelTheme {
        Row {
            Icon(Icons.Filled.Campaign, null)
            Image(Icons.Filled.Campaign, null)
        }
    }
}

val Icons.Filled.Campaign: ImageVector
    get() {
        if (_campaign != null) {
            return _campaign!!
        }
        // The icon is 33 wide and 32 tall at one dp per unit, so it is a dp wider than tall; the
        // seal is centred near x 16.82, y 16.
        _campaign = ImageVector.Builder(
            name = "Campaign",
            defaultWidth = 33.dp,
            defaultHeight = 32.dp,
            viewportWidth = 33f,
            viewportHeight = 32f
        ).apply {
            // The first path is the inner counter of the lower-right oval, spanning x 18.87 to
            // 20.64 and y 17.77 to 20.44. The seal path leaves the whole oval empty, so this fill
            // puts back its centre. That leaves a ring about 1.64 units wide at the sides and 1.36
            // at the top and bottom.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(19.7569f, 17.77f)
                curveTo(19.4169f, 17.77f, 19.1869f, 17.87f, 19.0569f, 18.1f)
                curveTo(18.9269f, 18.33f, 18.8669f, 18.56f, 18.8669f, 18.82f)
                verticalLineTo(19.4f)
                curveTo(18.8669f, 19.65f, 18.9369f, 19.89f, 19.0569f, 20.11f)
                curveTo(19.1869f, 20.33f, 19.4169f, 20.44f, 19.7569f, 20.44f)
                curveTo(20.0969f, 20.44f, 20.3269f, 20.33f, 20.4469f, 20.11f)
                curveTo(20.5769f, 19.89f, 20.6369f, 19.66f, 20.6369f, 19.4f)
                verticalLineTo(18.82f)
                curveTo(20.6369f, 18.56f, 20.5869f, 18.32f, 20.4569f, 18.1f)
                curveTo(20.3469f, 17.88f, 20.0969f, 17.77f, 19.7569f, 17.77f)
                close()
            }
            // In the second path, all subpaths are filled together under EvenOdd, so the seal area
            // is solid and each shape nested once inside it is left as a hole.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The seal outline is made of straight spans joined by short curves that round off
                // alternating outward points and inward notches. It is nearly symmetric about x
                // 16.82 and y 16. The top and bottom curves peak at about y 2.0 and 30.0; for the
                // top, a curve with ends at y 2.62 and controls at 1.8 reaches (2.62 + 3·1.8 +
                // 3·1.8 + 2.62) / 8 ≈ 2.0 at its midpoint.
                moveTo(29.2869f, 16.98f)
                curveTo(28.8869f, 16.39f, 28.8869f, 15.61f, 29.2869f, 15.02f)
                lineTo(30.5169f, 13.23f)
                curveTo(31.1569f, 12.29f, 30.7469f, 11.0f, 29.6669f, 10.61f)
                lineTo(27.4469f, 9.8f)
                curveTo(26.7869f, 9.56f, 26.3369f, 8.95f, 26.2969f, 8.26f)
                lineTo(26.1769f, 6.02f)
                curveTo(26.1169f, 4.92f, 25.0569f, 4.15f, 23.9869f, 4.43f)
                lineTo(21.5269f, 5.06f)
                curveTo(20.8769f, 5.23f, 20.1869f, 5.01f, 19.7569f, 4.5f)
                lineTo(18.1569f, 2.62f)
                curveTo(17.4569f, 1.8f, 16.1769f, 1.8f, 15.4769f, 2.62f)
                lineTo(13.8769f, 4.5f)
                curveTo(13.4469f, 5.01f, 12.7569f, 5.23f, 12.0969f, 5.06f)
                lineTo(9.6369f, 4.43f)
                curveTo(8.5669f, 4.16f, 7.5069f, 4.93f, 7.4469f, 6.02f)
                lineTo(7.3269f, 8.26f)
                curveTo(7.2869f, 8.96f, 6.8369f, 9.56f, 6.1769f, 9.8f)
                lineTo(3.9569f, 10.61f)
                curveTo(2.8869f, 11.0f, 2.4669f, 12.29f, 3.1069f, 13.23f)
                lineTo(4.3369f, 15.02f)
                curveTo(4.7369f, 15.61f, 4.7369f, 16.39f, 4.3369f, 16.98f)
                lineTo(3.1069f, 18.77f)
                curveTo(2.4669f, 19.71f, 2.8769f, 21.0f, 3.9569f, 21.39f)
                lineTo(6.1769f, 22.2f)
                curveTo(6.8369f, 22.44f, 7.2869f, 23.05f, 7.3269f, 23.74f)
                lineTo(7.4469f, 25.98f)
                curveTo(7.5069f, 27.08f, 8.5669f, 27.85f, 9.6369f, 27.57f)
                lineTo(12.0969f, 26.94f)
                curveTo(12.7469f, 26.77f, 13.4369f, 26.99f, 13.8769f, 27.5f)
                lineTo(15.4769f, 29.38f)
                curveTo(16.1769f, 30.2f, 17.4569f, 30.2f, 18.1569f, 29.38f)
                lineTo(19.7569f, 27.5f)
                curveTo(20.1869f, 26.99f, 20.8769f, 26.77f, 21.5269f, 26.94f)
                lineTo(23.9869f, 27.57f)
                curveTo(25.0569f, 27.84f, 26.1169f, 27.07f, 26.1769f, 25.98f)
                lineTo(26.2969f, 23.74f)
                curveTo(26.3369f, 23.04f, 26.7869f, 22.44f, 27.4469f, 22.2f)
                lineTo(29.6669f, 21.39f)
                curveTo(30.7369f, 21.0f, 31.1569f, 19.71f, 30.5169f, 18.77f)
                lineTo(29.2869f, 16.98f)
                close()
                // The upper-left oval of the percent sign spans x 11.37 to 16.43 and y 10.19 to
                // 15.58; it lies inside the seal, so it is cut out.
                moveTo(11.6569f, 14.37f)
                curveTo(11.4669f, 14.0f, 11.3669f, 13.6f, 11.3669f, 13.17f)
                verticalLineTo(12.59f)
                curveTo(11.3669f, 12.15f, 11.4669f, 11.75f, 11.6669f, 11.39f)
                curveTo(11.8669f, 11.02f, 12.1569f, 10.73f, 12.5269f, 10.51f)
                curveTo(12.9069f, 10.29f, 13.3469f, 10.19f, 13.9069f, 10.19f)
                curveTo(14.4669f, 10.19f, 14.9269f, 10.3f, 15.2869f, 10.52f)
                curveTo(15.6669f, 10.74f, 15.9469f, 11.03f, 16.1369f, 11.4f)
                curveTo(16.3269f, 11.76f, 16.4269f, 12.17f, 16.4269f, 12.6f)
                verticalLineTo(13.18f)
                curveTo(16.4269f, 13.62f, 16.3269f, 14.02f, 16.1269f, 14.38f)
                curveTo(15.9269f, 14.75f, 15.6469f, 15.04f, 15.2669f, 15.26f)
                curveTo(14.8869f, 15.48f, 14.4369f, 15.58f, 13.8869f, 15.58f)
                curveTo(13.3369f, 15.58f, 12.8869f, 15.47f, 12.5069f, 15.25f)
                curveTo(12.1269f, 15.02f, 11.8469f, 14.73f, 11.6569f, 14.37f)
                close()
                // The slanted bar is a parallelogram 1.46 wide along x at both ends: 12.1069 to
                // 13.5669 at y 21.44 and 19.9769 to 21.4369 at y 10.56. It is also cut out of the
                // seal.
                moveTo(13.5669f, 21.44f)
                horizontalLineTo(12.1069f)
                lineTo(19.9769f, 10.56f)
                horizontalLineTo(21.4369f)
                lineTo(13.5669f, 21.44f)
                close()
                // The lower-right oval spans x 17.23 to 22.28 and y 16.41 to 21.81 and is cut out
                // the same way; the first path refills its centre.
                moveTo(22.2769f, 19.4f)
                curveTo(22.2769f, 19.84f, 22.1769f, 20.24f, 21.9869f, 20.6f)
                curveTo(21.7869f, 20.97f, 21.5069f, 21.26f, 21.1269f, 21.48f)
                curveTo(20.7469f, 21.7f, 20.2969f, 21.81f, 19.7469f, 21.81f)
                curveTo(19.1969f, 21.81f, 18.7369f, 21.71f, 18.3669f, 21.48f)
                curveTo(17.9869f, 21.25f, 17.7069f, 20.97f, 17.5169f, 20.6f)
                curveTo(17.3269f, 20.23f, 17.2269f, 19.83f, 17.2269f, 19.4f)
                verticalLineTo(18.82f)
                curveTo(17.2269f, 18.38f, 17.3269f, 17.98f, 17.5169f, 17.62f)
                curveTo(17.7169f, 17.25f, 18.0069f, 16.96f, 18.3769f, 16.74f)
                curveTo(18.7569f, 16.52f, 19.2069f, 16.41f, 19.7569f, 16.41f)
                curveTo(20.3069f, 16.41f, 20.7669f, 16.52f, 21.1369f, 16.74f)
                curveTo(21.5169f, 16.96f, 21.7969f, 17.25f, 21.9869f, 17.62f)
                curveTo(22.1769f, 17.98f, 22.2769f, 18.39f, 22.2769f, 18.82f)
                verticalLineTo(19.4f)
                close()
            }
            // The third path is the counter of the upper-left oval, spanning x 13.01 to 14.77 and
            // y 11.54 to 14.21, and it fills back the middle of that hole so the oval shows as a
            // ring. As its own path, it is filled from its outline alone and drawn after the seal
            // path.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(13.8769f, 14.21f)
                curveTo(14.2169f, 14.21f, 14.4569f, 14.1f, 14.5769f, 13.88f)
                curveTo(14.7069f, 13.66f, 14.7669f, 13.43f, 14.7669f, 13.17f)
                verticalLineTo(12.59f)
                curveTo(14.7669f, 12.33f, 14.7169f, 12.09f, 14.5869f, 11.87f)
                curveTo(14.4669f, 11.65f, 14.2269f, 11.54f, 13.8769f, 11.54f)
                curveTo(13.5569f, 11.54f, 13.3169f, 11.65f, 13.1969f, 11.88f)
                curveTo(13.0669f, 12.11f, 13.0069f, 12.34f, 13.0069f, 12.59f)
                verticalLineTo(13.17f)
                curveTo(13.0069f, 13.42f, 13.0769f, 13.67f, 13.1969f, 13.88f)
                curveTo(13.3169f, 14.1f, 13.5369f, 14.21f, 13.8769f, 14.21f)
                close()
            }
        }.build()
        return _campaign!!
    }

/**
 * This stays null until the getter first runs. The getter is its only writer, so after that it
 * keeps the built vector.
 */
private var _campaign: ImageVector? = null
