/*
 * Places the price detail content in a full-size Material 3 modal bottom sheet that has no drag
 * handle and a canvasLow container. Dismissing the sheet and the content's close action both go to
 * the same onDismiss callback. A preview decodes a sample reservation from JSON and passes its
 * total price and daily charges into the sheet.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.serialization.json.Json
import app.reservation.data.ReservationDetail

/**
 * Modal bottom sheet with the price details; only the top corners are rounded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriceDetailSheet(
    money: Money?,
    dailyChargeList: qe.c_2<*>,
    hasHiddenLodgingCharges: Boolean,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    LaunchedEffect(Unit) {}
    // The caller's modifier is chained after the internal full-size modifier, so the caller's
    // settings come after the defaults.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = D.f_2.e(Modifier.fillMaxSize()).then(modifier),
        sheetState = sheetState,
        shape = TravelTheme.radius.xxLarge.copy(
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp),
        ),
        containerColor = TravelTheme.colors.canvasLow,
        contentColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        // onClose is the same callback as onDismissRequest, so the content's close action and the
        // sheet's own dismissal take one path.
        PriceDetailSheetContent(
            grandTotalMoney = money,
            dailyCharges = dailyChargeList,
            hasHiddenLodgingCharges = hasHiddenLodgingCharges,
            onClose = onDismiss,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewPriceDetailSheet() {
    // ignoreUnknownKeys lets the sample file carry fields that ReservationDetail does not declare
    // without decoding failing.
    val json = Json { ignoreUnknownKeys = true }
    val reservationDetail = json.decodeFromString(
        ReservationDetail.serializer(),
        readJson("reservationDetail.json"),
    )
    TravelTheme {
        // The preview fixes hasHiddenLodgingCharges to false and gives the sheet a freshly
        // remembered state.
        PriceDetailSheet(
            money = reservationDetail.totalPrice,
            dailyChargeList = reservationDetail.dailyChargeList,
            hasHiddenLodgingCharges = false,
            sheetState = rememberModalBottomSheetState(),
            onDismiss = {},
        )
    }
}
