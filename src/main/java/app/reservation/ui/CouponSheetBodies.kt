package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

/*
 * The coupon sheets' bodies as HometownTaxCouponScreen and MobileCouponScreen call them. Their
 * compiled forms in pending (the classes CouponBottomSheet and CouponBottomSheetContent) call a
 * CouponPageContent of another version; these give the same strings, tags and apply handler to
 * the built CouponPageContent.
 */

/** The hometown-tax coupon sheet: title, description and notes (its "BoldText" token filled). */
@Composable
fun ColumnScope.CouponBottomSheet(
    resultData: CouponResponse.ResultData?,
    onDismiss: () -> Unit,
    onApply: (String, String, Money) -> Unit,
) {
    val notes = stringResource(R.string.text_reservation_coupon_notes)
        .replace("BoldText" to stringResource(R.string.text_reservation_coupon_notes_bold))
    CouponPageContent(
        headerString = stringResource(R.string.text_reservation_coupon),
        subtitle1Label = stringResource(R.string.text_reservation_coupon_description),
        subtitle2Label = notes,
        data = resultData,
        applyWithCoupon = CouponApplyHandler(onApply, resultData),
        modifier = Modifier.testTag("reservationHomeTaxCouponContentColumn"),
        onShowCouponList = { onDismiss() },
    )
}

/** The mobile coupon sheet: title, hotel subtitle and validity. */
@Composable
fun ColumnScope.CouponBottomSheetContent(
    location: CouponResponse.ResultData?,
    onClose: () -> Unit,
    onCouponSelected: (String, String, Money) -> Unit,
) {
    CouponPageContent(
        headerString = stringResource(R.string.rsv_mobile_coupon_title),
        subtitle1Label = stringResource(R.string.rs_mobile_hotel_title),
        subtitle2Label = stringResource(R.string.rsv_mobile_coupon_validity),
        data = location,
        applyWithCoupon = CouponApplyHandler(onCouponSelected, location),
        modifier = Modifier.testTag("reservationMobileCouponContentColumn"),
        onShowCouponList = remember(onClose) { { onClose() } },
    )
}
