/*
 * Holds four compile-time string constants whose names describe parts of a QR code modal.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object QrCodeTag {
    const val QR_CODE_MODAL_HEADER = "qrCodeModalHeader"
    const val QR_CODE_TYPE = "qrCodeType"
    const val QR_CODE_BOOKING_ID_LABEL = "qrCodeBookingIdLabel"
    const val QR_CODE_CONTENT_IMAGE = "qrCodeContentImage"
}
