/*
 * Shows the coupon picker in a full-size modal bottom sheet. It passes the coupon result data, the
 * apply callback and the dismiss callback straight through to CouponBottomSheetContent.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MobileCouponScreen(
    data: CouponResponse.ResultData?,
    onApplyWithCoupon: (String, String, Money) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    modifier: Modifier = Modifier
) {
    // The sheet has a transparent container and no drag handle, so all of its look comes from the
    // content. The test tag lets UI tests find the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier
            .fillMaxSize()
            .testTag("reservationMobileCouponModalBottomSheet"),
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        // Closing from inside the content uses the same onDismiss as a dismiss request from
        // outside the sheet.
        CouponBottomSheetContent(resultData = data, onClose = onDismiss, onCouponSelected = onApplyWithCoupon)
    }
}

@Preview(showBackground = true)
@Composable
fun MobileCouponScreenPreView() {
    TravelTheme {
    }
}
