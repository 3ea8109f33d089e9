/*
 * Defines an outlined Guest icon as a 32×32 vector on Icons.Outlined, built on first read and
 * cached in a private file-level variable. It is a single dark gray even-odd path: a
 * shoulder-shaped band at the bottom and a ring above it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Holds the lazily built vector; it is null until the first read of Guest.
 */
private var _guest: ImageVector? = null

public val Icons.Outlined.Guest: ImageVector
  get() {
    // !! is needed because a mutable top-level var is not smart-cast after the null check.
    if (_guest != null) {
      return _guest!!
    }
    _guest = Builder(name = "Guest", defaultWidth = 32.0.dp, defaultHeight =
            32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        // Closed shoulder band with a 2-unit thickness, from the outer bottom at y 29.8726 to the
        // inner bottom at y 27.8726. The band spans x 5.9 to x 26.1.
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
        // Inner circle centered at (16.0001, 8.721) with radius 20.5941 - 16.0001 = 4.594. It lies
        // inside the next subpath, so even-odd fill leaves it empty.
        moveTo(16.0001f, 4.127f)
        curveTo(13.4671f, 4.127f, 11.4061f, 6.188f, 11.4061f, 8.721f)
        curveTo(11.4061f, 11.254f, 13.4671f, 13.315f, 16.0001f, 13.315f)
        curveTo(18.5331f, 13.315f, 20.5941f, 11.254f, 20.5941f, 8.721f)
        curveTo(20.5941f, 6.188f, 18.5331f, 4.127f, 16.0001f, 4.127f)
        close()
        // Outer circle of the ring, with radius 22.5941 - 16.0001 = 6.594. Together with the inner
        // circle this gives a band 2 units thick.
        moveTo(16.0001f, 15.315f)
        curveTo(12.3641f, 15.315f, 9.4061f, 12.356f, 9.4061f, 8.721f)
        curveTo(9.4061f, 5.085f, 12.3641f, 2.127f, 16.0001f, 2.127f)
        curveTo(19.6361f, 2.127f, 22.5941f, 5.085f, 22.5941f, 8.721f)
        curveTo(22.5941f, 12.356f, 19.6361f, 15.315f, 16.0001f, 15.315f)
        close()
      }
    }.build()
    // The field was assigned just above, so this !! cannot fail.
    return _guest!!
  }
