package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.ClickAction
import app.provider.BottomSheetLaunchAction
import app.reservation.data.BookingItem
import app.reservation.data.BusReservation
import app.reservation.data.DomesticDpReservation
import app.reservation.data.JrdpReservation
import app.reservation.data.OverseasAirReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.QuickAction
import app.reservation.data.ReservationType
import app.reservation.data.SampleData2
import app.reservation.data.TabItem
import app.reservation.data.Itinerary
import app.bookmark.BookmarkList
import app.ui2.VerticalSpacer
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.NoWhenBranchMatchedException
import navargs.DefaultWebViewData
import navargs.MediaSource

@Composable
fun OverseaAirCard(
    selectTab: FilterModel,
    item: OverseasAirReservation,
    issueReceipt: (String, ReservationType) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    val baseUrl =
        stringResource(app.ui2.R.string.reservation_air_deeplink)
            .replace("{reservationId}", item.reservationId)
    // A null reservedSkyrepNo becomes an empty string, so the placeholder is removed instead of
    // receiving the text "null".
    val skyRepUrl =
        baseUrl.replace("{reservedSkyrepNo}", item.reservedSkyrepNo ?: "")
    // The fully substituted reservation URL is passed through replaceOne into the member login
    // dispatch template, so the click opens that template's URL.
    val deeplink = "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
        skyRepUrl
    )
    // Keyed on both inputs so the same ClickAction is reused across recompositions and rebuilt
    // only when the callback or the deeplink changes.
    val onQuickAction = remember(toDefaultWebView, deeplink) {
        ClickAction(toDefaultWebView, deeplink)
    }
    BookingListCard(
        item = item,
        onAction = onQuickAction,
        content = {
            BookingListCardContent6(
                item = item,
                selectTab = selectTab,
                toDefaultWebView = toDefaultWebView,
                issueReceipt = issueReceipt
            )
        },
        modifier = modifier,
        null,
        null,
        bookingDetails = { AirBookingDetails(item = item) }
    )
}

@Composable
fun OverseaAirCardPreview() {
    TravelTheme {
        SurfaceWithContent(
            SampleData2.sampleTransfers
        )
    }
}

@Composable
fun OverseaDpCard(
    selectTab: FilterModel,
    item: OverseasDpReservation,
    issueReceipt: (String, ReservationType) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only {reservationId} is filled here; this template has no reservedSkyrepNo step.
    val baseUrl =
        stringResource(app.ui2.R.string.reservation_dp_deeplink)
            .replace("{reservationId}", item.reservationId)
    val deeplink =
        "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(baseUrl)
    val onQuickAction = remember(toDefaultWebView, deeplink) {
        ClickAction(toDefaultWebView, deeplink)
    }

    BookingListCard(
        item = item,
        onAction = onQuickAction,
        content = {
            BookingListCardContent7(
                item = item, toDefaultWebView = toDefaultWebView,
                issueReceipt = issueReceipt, selectTab = selectTab
            )
        },
        modifier = modifier,
        null,
        bookingDetails = { BookingListCardContent8(item = item) }
    )
}

@Composable
fun OverseaDpCardPreview() {
    TravelTheme {
        SurfaceContentWrapper(SampleData2.sampleBusTrips)
    }
}

@Composable
fun OverseaHotelCard(
    selectTab: FilterModel,
    item: OverseasHotelReservation,
    issueReceipt: (String, ReservationType) -> Unit,
    getReservationWebUrl: (BookingItem) -> String,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    BookingListCard(
        item = item,
        onAction = { toDefaultWebView(DefaultWebViewData(getReservationWebUrl(item))) },
        content = {
            BookingListCardContent9(
                item = item,
                selectTab = selectTab,
                toDefaultWebView = toDefaultWebView,
                issueReceipt = issueReceipt
            )
        },
        modifier = modifier,
        bookingDetails = { BookingListCardContent10(item = item) }
    )
}


@Composable
fun OverseaHotelCardPreview() {
    TravelTheme {
        SurfaceWithContentComposable(
            SampleData2.sampleStays
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickActionView(
    selectTab: FilterModel,
    item: Itinerary,
    quickActions: BookmarkList,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toPostReview: (MediaSource) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
    modifier: Modifier = Modifier,
    hasWebCheckIn: Boolean = false
) {
    val context = LocalContext.current
    // Quick actions offered for each service type, selected tab and reservation status
    val actionMap: Map<QuickAction, QuickActionType> = when (item.serviceType.ordinal) {
        0 -> when (selectTab.ordinal) {
            0 -> mapOf(
                QuickAction.QR_CHECK_IN to QuickActionType.QrCheckIn,
                QuickAction.RECEIPT to QuickActionType.Receipt,
                QuickAction.POST_REVIEW to QuickActionType.PostReview
            )
            1 -> mapOf(
                QuickAction.RECEIPT to QuickActionType.Receipt,
                QuickAction.POST_REVIEW to QuickActionType.PostReview
            )
            2 -> mapOf(QuickAction.RECEIPT to QuickActionType.Receipt)
            else -> throw NoWhenBranchMatchedException()
        }
        1 -> when (selectTab.ordinal) {
            0 -> mapOf(QuickAction.QR_CHECK_IN to QuickActionType.QrCheckIn)
            1, 2 -> emptyMap()
            else -> throw NoWhenBranchMatchedException()
        }
        2, 3, 4, 7 -> mapOf(QuickAction.RECEIPT to QuickActionType.Receipt)
        5, 6 -> emptyMap()
        8 -> when (selectTab.ordinal) {
            0 -> mapOf(
                QuickAction.RECEIPT to QuickActionType.Receipt,
                QuickAction.POST_REVIEW to QuickActionType.PostReview,
                QuickAction.E_TICKET to QuickActionType.BusDetail
            )
            1 -> mapOf(
                QuickAction.RECEIPT to QuickActionType.Receipt,
                QuickAction.POST_REVIEW to QuickActionType.PostReview
            )
            2 -> emptyMap()
            else -> throw NoWhenBranchMatchedException()
        }
        9 -> when (selectTab.ordinal) {
            // On the first tab, status decides the set. Ordinal 5 keeps QR check-in, review and
            // voucher but drops the receipt, and ordinal 7 offers nothing.
            0 -> when (item.status.ordinal) {
                0, 1, 2, 3, 4, 6 -> mapOf(
                    QuickAction.QR_CHECK_IN to QuickActionType.QrCheckIn,
                    QuickAction.RECEIPT to QuickActionType.Receipt,
                    QuickAction.POST_REVIEW to QuickActionType.PostReview,
                    QuickAction.VOUCHER to QuickActionType.Voucher
                )
                5 -> mapOf(
                    QuickAction.QR_CHECK_IN to QuickActionType.QrCheckIn,
                    QuickAction.POST_REVIEW to QuickActionType.PostReview,
                    QuickAction.VOUCHER to QuickActionType.Voucher
                )
                7 -> emptyMap()
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> mapOf(
                QuickAction.RECEIPT to QuickActionType.Receipt,
                QuickAction.POST_REVIEW to QuickActionType.PostReview
            )
            2 -> emptyMap()
            else -> throw NoWhenBranchMatchedException()
        }
        10, 11 -> when (selectTab.ordinal) {
            0, 1 -> mapOf(QuickAction.RECEIPT to QuickActionType.Receipt)
            2 -> emptyMap()
            else -> throw NoWhenBranchMatchedException()
        }
        12 -> emptyMap()
        else -> throw NoWhenBranchMatchedException()
    }
    // Button order follows quickActions, not actionMap. Entries with no mapping for this service
    // and tab are dropped, and duplicates are kept.
    val actions = quickActions.mapNotNull { actionMap[it] }
    // With no applicable actions, nothing is drawn, not even the divider or spacing.
    if (actions.isNotEmpty()) {
        Column(modifier = modifier) {
            HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            VerticalSpacer(height = SizeValue(TravelTheme.spacing.medium1))
            // This flag is passed to both the click handler and the sheet launch action, and the
            // sheet below is shown only while it is true.
            val showBottomSheet = remember { mutableStateOf(false) }
            // Passing true skips the partially expanded state, so the sheet opens fully expanded.
            val sheetState = rememberModalBottomSheetState(true)
            val coroutineScope = rememberCoroutineScope()
            // Both deeplinks put item.description into the {reservationId} placeholder before it
            // is wrapped by replaceOne.
            val detailDeeplink = "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                stringResource(2131888485).replace("{reservationId}", item.description)
            )
            val webViewDeeplink = "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                stringResource(2131888073).replace("{reservationId}", item.description)
            )
            // Resolved once here because stringResource needs a composable scope and the click
            // handler runs outside it.
            val quickActionText = stringResource(2131888424)
            actions.forEach {
                QuickActionButton(
                    action = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TravelTheme.spacing.medium1)
                        .testTag("reservationQuickActionType$it"),
                    onClick = QuickActionClickHandler(
                        it,
                        toDefaultWebView,
                        webViewDeeplink,
                        item,
                        hasWebCheckIn,
                        toPostReview,
                        selectTab,
                        issueReceipt,
                        quickActionText,
                        context,
                        detailDeeplink,
                        showBottomSheet
                    )
                )
                // This compares by value. Any earlier entry equal to the last action also gets no
                // spacer after it.
                if (it != actions.last()) {
                    VerticalSpacer(height = SizeValue(TravelTheme.spacing.small3))
                }
            }
            // Only a BookingItem with a non-null reference produces a sheet. For every other type,
            // or a null reference, the flag can be true and nothing appears.
            if (showBottomSheet.value) {
                when (item) {
                    is BookingItem -> {
                        item.reference?.let {
                            // The bookingType is DOMESTIC_HOTEL regardless of the item, and
                            // item.description fills both text arguments.
                            QRCodeBottomSheet(
                                bookingType = BookingType.DOMESTIC_HOTEL,
                                it,
                                sheetState,
                                item.description,
                                item.description,
                                BottomSheetLaunchAction(
                                    coroutineScope = coroutineScope,
                                    sheetState = sheetState,
                                    showBottomSheet = showBottomSheet
                                )
                            )
                        }
                    }

                    is BusReservation, is DomesticDpReservation, is JrdpReservation,
                    is OverseasDpReservation, is OverseasAirReservation, is TabItem -> Unit
                }
            }
            // This matches the top spacing so the action block is padded evenly above and below.
            VerticalSpacer(height = SizeValue(TravelTheme.spacing.medium1))
        }
    }
}
