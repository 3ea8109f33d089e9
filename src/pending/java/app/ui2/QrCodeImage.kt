/*
 * Shows a fixed QR code: a bitmap of size 320 is built from a constant string and color, then
 * drawn as an Image inside a Column.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

@Composable
fun QrCodeImage() {
    val couponModifier = androidx.compose.foundation.layout.d_2.w(Modifier, null, 3)
    val size = 320
    val result = "QR Code Data"
    val contentColor = t0.Q_2.z(t0.t_2.f)
    val barcode = createQrCodeBitmap(size, result, contentColor)
    Column(
        modifier = couponModifier,
    ) {
        // BitmapPainter draws the converted ImageBitmap at its intrinsic size, since no size
        // modifier is given.
        Image(
            painter = BitmapPainter(barcode.asImageBitmap()),
            contentDescription = "",
            modifier = Modifier,
        )
    }
}
