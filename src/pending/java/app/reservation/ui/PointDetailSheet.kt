package app.reservation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.ChipFilterState
import navargs.DefaultWebViewData
import app.reservation.data.ReservationDetail
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.serialization.json.Json

/**
 * Point detail bottom sheet.
 *
 * @param money The reservation money to show point detail sheet.
 * @param feature The [ChipFilterState] instance.
 * @param sheetState The SheetState instance.
 * @param onDismiss The onDismiss callback.
 * @param modifier The Modifier to be applied to this component.
 * @param toDefaultWebView The [toDefaultWebView] Callback.
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointDetailSheet(
    money: Money?,
    feature: ChipFilterState?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    toDefaultWebView: (url: DefaultWebViewData) -> Unit,
) {
    // The caller's modifier is appended after fill and status-bar padding, so the sheet always
    // keeps those.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxSize().statusBarsPadding().then(modifier),
        sheetState = sheetState,
        // Rounded top corners only
        shape =
            TravelTheme.radius.xxLarge.copy(
                bottomEnd = CornerSize(0.dp),
                bottomStart = CornerSize(0.dp),
            ),
        containerColor = TravelTheme.colors.canvasLow,
        contentColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        PointDetailSheetContent(
            onDismiss = onDismiss,
            money = money,
            feature = feature,
            toDefaultWebView = toDefaultWebView,
        )
    }
}

@Composable
fun PreviewPointDetailSheet() {
    // Lets the sample file carry fields that ReservationDetail does not declare without failing.
    val json = Json { ignoreUnknownKeys = true }
    // Throws if the file is malformed or lacks required fields.
    val reservationDetail =
        json.decodeFromString(ReservationDetail.serializer(), readJson("reservationDetail.json"))
    TravelTheme {
        PriceDetailSurface(reservationDetail)
    }
}
