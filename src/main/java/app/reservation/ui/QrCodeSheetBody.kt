package app.reservation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.zxing.WriterException
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.util.ImageHelperUtil

/**
 * The QR sheet's body (written from QRCodeBottomSheet, its caller): a header that closes the sheet, the QR
 * code of qrCodeActData (400 px, as the booking detail draws it; the error text when it can't be
 * encoded), the data itself, then subtitle and note.
 */
@Composable
fun QrCodeModalContent(
    qrType: BookingType2,
    qrCodeActData: String,
    subtitle: String?,
    note: String?,
    onDismiss: () -> Unit,
) {
    val bitmap = remember(qrCodeActData) {
        try { ImageHelperUtil.createQrCode(qrCodeActData, 400) } catch (e: WriterException) { null }
    }
    Column(Modifier.fillMaxWidth().padding(bottom = TravelTheme.spacing.medium3), horizontalAlignment = Alignment.CenterHorizontally) {
        TravelModalHeader(onDismiss, stringResource(R.string.quick_action_qr_check_in))
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription = qrType.name, modifier = Modifier.size(180.dp))
            TravelText(qrCodeActData)
        } else {
            TravelText(stringResource(R.string.hotelBookingQRCodeError))
        }
        subtitle?.let { TravelText(it) }
        note?.let { TravelText(it) }
    }
}
