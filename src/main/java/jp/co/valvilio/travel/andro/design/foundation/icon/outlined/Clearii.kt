/*
 * Builds a second clear icon, a ring with a cross inside it, as a cached Compose ImageVector
 * exposed as Icons.Outlined.ClearII. The getter builds the vector on its first read and then
 * returns the stored instance. Unlike Clear, the ring is drawn first, the viewport is a 21-unit
 * square, and both paths use the fill 0xFF005300. The Material 3 Icon composable still tints this
 * fill by default unless the caller disables the tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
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
 * Holds the built vector. It is null until the first read of Icons.Outlined.ClearII, and only that
 * getter assigns it.
 */
private var _clearii: ImageVector? = null

@Composable
private fun IconPreview() {
    TravelTheme(
        content = {
            Icon(Icons.Outlined.ClearII, "")
        },
    )
}

val Icons.Outlined.ClearII: ImageVector
    get() {
        if (_clearii != null) {
            return _clearii!!
        }
        // The builder name "Clearii" is the vector's name and is independent of the property name.
        // The 21.dp square default maps one viewport unit to one dp.
        _clearii = ImageVector
            .Builder(
                name = "Clearii",
                defaultWidth = 21.dp,
                defaultHeight = 21.dp,
                viewportWidth = 21.0f,
                viewportHeight = 21.0f,
            ).apply {
                // Two concentric circles in one even-odd path draw the ring. Neither contour is
                // filled on its own; only the band between them is painted.
                path(
                    fill = SolidColor(Color(0xFF005300)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The inner circle has radius 7.5 around (10.7726, 10.2771). Its four quarter
                    // arcs use a control offset of 7.5 × 0.5523 = 4.1422, for example 10.7726 +
                    // 4.1422 = 14.9148.
                    moveTo(10.7726f, 17.7771f)
                    curveTo(
                        14.9148f,
                        17.7771f,
                        18.2726f,
                        14.4192f,
                        18.2726f,
                        10.2771f,
                    )
                    curveTo(
                        18.2726f,
                        6.135f,
                        14.9148f,
                        2.7771f,
                        10.7726f,
                        2.7771f,
                    )
                    curveTo(
                        6.6305f,
                        2.7771f,
                        3.2726f,
                        6.135f,
                        3.2726f,
                        10.2771f,
                    )
                    curveTo(
                        3.2726f,
                        14.4192f,
                        6.6305f,
                        17.7771f,
                        10.7726f,
                        17.7771f,
                    )
                    close()
                    // The outer circle has radius 8.75, so the ring is 1.25 wide. The ring starts
                    // at (10.7726, 19.0271), 8.75 below the centre.
                    moveTo(10.7726f, 19.0271f)
                    curveTo(
                        15.6051f,
                        19.0271f,
                        19.5226f,
                        15.1096f,
                        19.5226f,
                        10.2771f,
                    )
                    curveTo(
                        19.5226f,
                        5.4446f,
                        15.6051f,
                        1.5271f,
                        10.7726f,
                        1.5271f,
                    )
                    curveTo(
                        5.9401f,
                        1.5271f,
                        2.0226f,
                        5.4446f,
                        2.0226f,
                        10.2771f,
                    )
                    curveTo(
                        2.0226f,
                        15.1096f,
                        5.9401f,
                        19.0271f,
                        10.7726f,
                        19.0271f,
                    )
                    close()
                }
                // The cross is a separate path drawn after the ring. It does not overlap the ring,
                // because its tips are about 5.4 units from the centre and the ring begins at 7.5.
                path(
                    fill = SolidColor(Color(0xFF005300)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The cross polygon has notches 0.8837 from the centre, for example (9.8889,
                    // 10.2768) and (10.7726, 9.393). Its arm tips are short edges, such as from
                    // (15.0089, 6.9243) to (14.1251, 6.0405).
                    moveTo(15.0089f, 6.9243f)
                    lineTo(14.1251f, 6.0405f)
                    lineTo(10.7726f, 9.393f)
                    lineTo(7.4201f, 6.0405f)
                    lineTo(6.5364f, 6.9243f)
                    lineTo(9.8889f, 10.2768f)
                    lineTo(6.5364f, 13.6299f)
                    lineTo(7.4201f, 14.5137f)
                    lineTo(10.7726f, 11.1605f)
                    lineTo(14.1251f, 14.5137f)
                    lineTo(15.0089f, 13.6299f)
                    lineTo(11.6564f, 10.2768f)
                    lineTo(15.0089f, 6.9243f)
                    close()
                }
            }.build()

        // Only non-null vectors are assigned to the cache, so the !! cannot throw here.
        return _clearii!!
    }
