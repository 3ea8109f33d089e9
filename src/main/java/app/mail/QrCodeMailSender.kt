package app.mail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.FileProvider
import app.reservation.data.DpBooking
import app.reservation.data.Seats
import java.io.File

/**
 * Sends a traveller's boarding QR code by mail (written from the seat sheet's QR view): the code
 * is saved as a PNG in the cache directory and handed to the user's mail app through the app's
 * FileProvider, with the booking number and the seats' flights in the text.
 */
class QrCodeMailSender(private val context: Context) {

    fun send(context: Context, dpBookingInfo: DpBooking, chipFilters: List<Seats>?, subtitle: String?, content: ImageBitmap) {
        val file = File(context.cacheDir, "qrcode_${dpBookingInfo.bookingId}.png")
        file.outputStream().use { content.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val flights = chipFilters.orEmpty().mapNotNull { seat -> seat.flightNo?.let { "$it ${seat.seatNo.orEmpty()}".trim() } }
        val text = listOfNotNull(subtitle?.takeIf { it.isNotEmpty() }, dpBookingInfo.bookingId, *flights.toTypedArray()).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_SUBJECT, dpBookingInfo.bookingId)
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
