/*
 * Defines Icons.Outlined.Adult as a 32 by 32 vector, built on first read and cached in a
 * file-private variable. A single EvenOdd path holds three subpaths: a closed band shaped like
 * shoulders, and two circles that share a centre, whose difference draws a ring. A preview renders
 * it inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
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

/**
 * Null until the first read. The getter stores the built vector here, and later reads return it
 * unchanged.
 */
private var _adult: ImageVector? = null

public val Icons.Outlined.Adult: ImageVector
    get() {
        return _adult ?: ImageVector.Builder(
            name = "Adult",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // EvenOdd matters for the circles. The centre (16.0001, 8.721) lies inside both circle
            // subpaths, so it is crossed twice and left empty. Only the ring between radius 4.594
            // and 6.594 is filled.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The shoulder band is traced as one closed outline. Its outer base runs along y
                // 29.8726 from x 6.9033 to 25.0973 and its inner edge runs along y 27.8726, so the
                // base is 2 thick. Short curves near (12.68, 17.38) and (19.32, 17.38) turn the
                // outline back, rounding both ends. It touches no circle, so it is covered once
                // and filled.
                moveTo(25.0973f, 29.8726f)
                horizontalLineTo(6.9033f)
                curveTo(6.3503f, 29.8726f, 5.9033f, 29.4246f, 5.9033f, 28.8726f)
                curveTo(5.9033f, 23.9236f, 7.9653f, 19.4216f, 11.2853f, 17.1246f)
                curveTo(11.7383f, 16.8096f, 12.3613f, 16.9226f, 12.6773f, 17.3776f)
                curveTo(12.9913f, 17.8316f, 12.8783f, 18.4546f, 12.4233f, 18.7686f)
                curveTo(9.8533f, 20.5476f, 8.1803f, 23.9766f, 7.9343f, 27.8726f)
                horizontalLineTo(24.0663f)
                curveTo(23.8203f, 23.9766f, 22.1473f, 20.5476f, 19.5763f, 18.7686f)
                curveTo(19.1223f, 18.4556f, 19.0083f, 17.8316f, 19.3233f, 17.3776f)
                curveTo(19.6363f, 16.9226f, 20.2603f, 16.8096f, 20.7143f, 17.1246f)
                curveTo(24.0353f, 19.4216f, 26.0973f, 23.9236f, 26.0973f, 28.8726f)
                curveTo(26.0973f, 29.4246f, 25.6493f, 29.8726f, 25.0973f, 29.8726f)
                close()
                // The inner circle has radius 4.594 (20.5941 − 16.0001) and is built from four
                // cubic arcs, each a quarter turn.
                moveTo(16.0001f, 4.127f)
                curveTo(13.4671f, 4.127f, 11.4061f, 6.188f, 11.4061f, 8.721f)
                curveTo(11.4061f, 11.254f, 13.4671f, 13.315f, 16.0001f, 13.315f)
                curveTo(18.5331f, 13.315f, 20.5941f, 11.254f, 20.5941f, 8.721f)
                curveTo(20.5941f, 6.188f, 18.5331f, 4.127f, 16.0001f, 4.127f)
                close()
                // The outer circle has the same centre and radius 6.594 (22.5941 − 16.0001), which
                // gives the ring a thickness of 2.
                moveTo(16.0001f, 15.315f)
                curveTo(12.3641f, 15.315f, 9.4061f, 12.356f, 9.4061f, 8.721f)
                curveTo(9.4061f, 5.085f, 12.3641f, 2.127f, 16.0001f, 2.127f)
                curveTo(19.6361f, 2.127f, 22.5941f, 5.085f, 22.5941f, 8.721f)
                curveTo(22.5941f, 12.356f, 19.6361f, 15.315f, 16.0001f, 15.315f)
                close()
            }
        }.build().also { _adult = it }
    }

/**
 * Preview only. The icon is shown inside TravelTheme with no content description.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(Icons.Outlined.Adult, contentDescription = null)
    }
}
