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
 * The QR sheet's body (written from QRCodeBottomSheet, its caller): a header that closes the sheet, then the
 * code's QR card body TravelCardContent (its kind, the data as a 400 px code, subtitle and note).
 */
@Composable
fun QrCodeModalContent(
    qrType: BookingType2,
    qrCodeActData: String,
    subtitle: String?,
    note: String?,
    onDismiss: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(bottom = TravelTheme.spacing.medium3)) {
        TravelModalHeader(onDismiss, stringResource(R.string.quick_action_qr_check_in))
        with(TravelCardContent(qrType, qrCodeActData, 400, subtitle, note)) { invoke() }
    }
}
