package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.helper.NavigationHelper
import app.navigation.compose.NavRoute
import app.reservation.data.BookingItem
import app.reservation.data.BusReservation
import app.reservation.data.CouponStatus
import app.reservation.data.CouponUiState
import app.reservation.data.DayUseReservation
import app.reservation.data.LoadStatus
import app.reservation.data.ReservationType
import app.reservation.data.SampleData
import app.state.AreaMap
import app.webview.WebContent
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

@Composable
private fun BookingListTabRows(selectedTab: FilterModel, shouldShowTabRow: Boolean, modifier: Modifier = Modifier, onChange: (FilterModel) -> Unit) {
    Column(modifier = modifier
        .fillMaxWidth()
        .shadow(TravelTheme.shadow.bottomShadow)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelTheme.colors.canvasLow)
                .padding(end = TravelTheme.spacing.medium3),
            contentAlignment = Alignment.Center,
        ) {
            TravelText(
                text = stringResource(R.string.hotels_and_stays),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // When hidden, only the header is drawn and selectedTab is not used.
        if (shouldShowTabRow) {
            // The tab index is taken from the ordinal because the tabs below are built from
            // FilterModel.entries in declaration order, so ordinal equals tab index.
            val selectedIndex = selectedTab.ordinal
            TabRow(
                selectedTabIndex = selectedIndex,
                modifier = Modifier.testTag("reservationStatusTabRow"),
                containerColor = TravelTheme.colors.canvasLow,
                contentColor = TravelTheme.colors.primary,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTab.ordinal]),
                    )
                },
                divider = { },
            ) {
                // There is one tab per FilterModel entry, which keeps
                // tabPositions[selectedTab.ordinal] in range for the indicator.
                for ((index, tab) in FilterModel.entries.withIndex()) {
                    Tab(
                        modifier = Modifier.height(56.dp),
                        selected = selectedIndex == index,
                        onClick = { onChange(tab) },
                        text = { TravelText(text = tab.tabName, style = TravelTheme.typography.titleMedium) },
                        selectedContentColor = TravelTheme.colors.primary,
                        unselectedContentColor = TravelTheme.colors.onCanvasVariant,
                    )
                }
            }
        }
    }
}

@Composable
fun BusCard(selectTab: FilterModel, item: BusReservation, issueReceipt: (url: String, type: ReservationType) -> Unit, navigateTo: (NavRoute) -> Unit, toDefaultWebView: (WebContent) -> Unit, modifier: Modifier = Modifier) {
    // The cancel action goes to the in-app bus detail screen and passes the current tab along with
    // the reservation id.
    BookingListCard(
        item,
        onNavigateToCancelInit = {
            navigateTo(Screen.BusReservationDetail.toRoute(item.reservationId, selectTab))
        },
        bottomContent = {
            BusReservationBookingListCardBottomContent(
                item,
                selectTab,
                onShowBusReservationDefaultWebView = toDefaultWebView,
                issueReceipt = issueReceipt,
            )
        },
        modifier = modifier,
        details = { BusReservationBookingListCardDetails(item) },
    )
}

@Composable
@Preview(showBackground = true)
fun BusCardPreview() {
    // Test data
    val item = SampleData.sampleBusTrip
    TravelTheme {
        Surface {
            BusCard(
                selectTab = FilterModel.Upcoming,
                item = item,
                issueReceipt = { _, _ -> },
                navigateTo = { },
                toDefaultWebView = { },
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun BusCardSameDayPreview() {
    val item = SampleData.sampleJuneBusTrip
    TravelTheme {
        Surface {
            BusCard(
                selectTab = FilterModel.Upcoming,
                item = item,
                issueReceipt = { _, _ -> },
                navigateTo = { },
                toDefaultWebView = { },
            )
        }
    }
}

@Composable
private fun CouponContent(coupon: CouponUiState, onClick: () -> Unit) {
    HometownTaxCoupon(
        coupon,
        modifier = Modifier
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium1),
        onClick = onClick,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CouponDialog(showErrorMsg: (String) -> Unit, couponListRequestErrorCallback: () -> Unit, showDialog: Boolean, onDismiss: () -> Unit, couponStateApplyCallback: () -> Unit, couponData: CouponState, applyCouponState: CouponState, addCouponWithDetails: (detailUrl: String, addCouponCode: String, addCouponDiscountAmount: Money) -> Unit) {
    if (showDialog) {
        // The flag lives only while the dialog is shown. Hiding the dialog drops it, so each new
        // opening starts with no apply result pending.
        val showRespSnackBar = remember { mutableStateOf(false) }
        when (couponData) {
            CouponRequest -> {
                LoadingWithDialog()
            }
            is CouponLoadedState -> {
                val resp = couponData.data
                // Assumes the loaded list data is a CouponResponse. Any other type throws
                // ClassCastException here.
                if (LoadStatus.ERROR == (resp as CouponResponse).status) {
                    // These callbacks run during composition, so they fire again on every
                    // recomposition while this state and showDialog stay unchanged.
                    couponListRequestErrorCallback()
                    showErrorMsg(resp.errorMsg)
                } else {
                    val sheetState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                    )
                    // Marks that a coupon was submitted so the apply result gets handled below
                    val onAddCoupon: (String, String, Money) -> Unit = remember(addCouponWithDetails) {
                        { detailUrl, addCouponCode, addCouponDiscountAmount ->
                            showRespSnackBar.value = true
                            addCouponWithDetails(detailUrl, addCouponCode, addCouponDiscountAmount)
                        }
                    }
                    HometownTaxCouponScreen(
                        couponList = resp.results,
                        addCouponWithDetails = onAddCoupon,
                        onClickCloseModalBottomSheet = onDismiss,
                        sheetState = sheetState,
                    )
                }
            }
            is ErrorState -> {
                couponListRequestErrorCallback()
                showErrorMsg(stringResource(R.string.error_api_message_ng))
            }
        }
        // Apply results are handled only after a coupon was submitted from this dialog, so an
        // applyCouponState left from earlier is ignored.
        if (showRespSnackBar.value) {
            when (applyCouponState) {
                is CouponRequest -> {
                    LoadingWithDialog()
                }
                is CouponLoadedState -> {
                    val resp = applyCouponState.data
                    // Assumes the apply result data is a CouponLoadState; any other type throws
                    // ClassCastException.
                    if (LoadStatus.ERROR == (resp as CouponLoadState).status) {
                        showErrorMsg((applyCouponState.data as CouponLoadState).errorMsg)
                    } else {
                        couponStateApplyCallback()
                    }
                    // A loaded apply result closes the sheet whether it failed or succeeded. A
                    // request still running or an ErrorState leaves it open.
                    onDismiss()
                }
                is ErrorState -> {
                    // Any apply ErrorState is reported with the already-settled message, not the
                    // generic API error used for the list.
                    showErrorMsg(stringResource(R.string.already_settled))
                }
            }
        }
    }
}

@Composable
private fun CouponView(coupon: CouponUiState, couponType: CouponStatus?, onClick: () -> Unit) {
    when (couponType) {
        CouponStatus.ALREADY_APPLIED, CouponStatus.APPLICABLE -> {
            HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            CouponContent(coupon, onClick)
        }
        // A null status is treated like NOT_APPLICABLE, so no divider and no coupon row are shown.
        CouponStatus.NOT_APPLICABLE, null -> {
            // nothing to display
        }
    }
}

@Composable
fun DayUseCard(mobileCouponStateMap: AreaMap, hometownCouponStateMap: AreaMap, selectTab: FilterModel, item: DayUseReservation, issueReceipt: (url: String, type: ReservationType) -> Unit, toDefaultWebView: (WebContent) -> Unit, onShowCoupon: (String) -> Unit, onShowMobileCoupon: (String) -> Unit, getReservationWebUrl: (BookingItem) -> String, modifier: Modifier = Modifier) {
    // A state stored in the map for this reservation wins. Otherwise the state comes from the
    // status on the item itself.
    val applicableCoupon = hometownCouponStateMap[item.reservationId] ?: NavigationHelper.toCouponUiState(item.hometownTaxCouponStatus)
    val appliedCoupon = mobileCouponStateMap[item.reservationId] ?: NavigationHelper.toCouponUiState(item.mobileCouponStatus)
    // Unlike BusCard, the cancel action opens the reservation's web page instead of an in-app
    // route.
    BookingListCard(
        item,
        onNavigateToCancelInit = {
            toDefaultWebView(WebContent(getReservationWebUrl(item)))
        },
        bottomContent = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Whether each coupon row appears depends on the item's status, not on the map
                // state chosen above.
                CouponView(coupon = applicableCoupon, couponType = item.hometownTaxCouponStatus, onClick = {
                    onShowCoupon(item.reservationId)
                })
                CouponView(coupon = appliedCoupon, couponType = item.mobileCouponStatus, onClick = {
                    onShowMobileCoupon(item.reservationId)
                })
                BookingListCardFooter(
                    reservationInfo = item,
                    selectedTab = selectTab,
                    showDefaultWebView = toDefaultWebView,
                    onIssueReceipt = issueReceipt,
                )
            }
        },
        modifier = modifier,
        details = { DayUseBookingListCardDetails(item) },
    )
}
