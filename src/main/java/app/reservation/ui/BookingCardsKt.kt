/*
 * Renders the reservation list's booking cards in Compose. Each service-specific card (bus, day
 * use, domestic, domestic DP, overseas air/DP/hotel, rental car) wraps BookingListCard and
 * supplies its own tap handler and slot content. Coupon dialogs first react to the coupon-list
 * state and then, once the user submits a coupon, to the apply state. QuickActionView picks which
 * action buttons to show from the service type's ordinal, the selected tab's ordinal and sometimes
 * the reservation status. ReservationList and ReservationScreen collect the view model's state
 * flows, keep one scroll state per tab, and pass State objects and callbacks down to the scaffold
 * and list content.
 */
package app.reservation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Package
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.reservation.data.Itinerary
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.reservation.data.toCouponUiState
import kotlinx.collections.immutable.ImmutableMap
import com.ramcosta.composedestinations.spec.Direction
import app.reservation.data.BookingItem
import app.reservation.data.BusReservation
import app.reservation.data.CouponStatus
import app.reservation.data.CouponUiState
import app.reservation.data.DayUseReservation
import app.reservation.data.LoadStatus
import app.reservation.data.ReservationType
import app.reservation.data.SampleData
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingType
import app.ui2.UrlLoad
import app.ui2.WebContent
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.reservation.data.DomesticDpReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.SampleData2
import app.ui2.NoResultView
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import navargs.DefaultWebViewData
import navargs.MediaSource
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.draw.clip
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBadge
import androidx.compose.runtime.rememberCoroutineScope
import app.compose.lambda.ClickAction
import app.provider.BottomSheetLaunchAction
import app.reservation.data.JrdpReservation
import app.reservation.data.OverseasAirReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.QuickAction
import app.reservation.data.RentalCarReservation
import app.ui2.VerticalSpacer
import app.ui2.SizeValue
import kotlin.NoWhenBranchMatchedException
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.material3.SnackbarHostState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.reservation.RentalCarDetailScreenDestination
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.reservation2.MyPageViewModel
import app.reservation2.OpenWebViewEvent
import app.reservation2.ReservationRefreshIdle
import app.ui2.LocalHolder
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.reservation.ReservationBusDetailScreenDestination

/**
 * Shows one chip per (string resource id, icon) pair, in list order, inside a row that scrolls
 * horizontally when the chips are wider than the space available.
 */
@Composable
private fun ActionChips(chips: ImmutableList<Pair<Int, ImageVector>>, modifier: Modifier = Modifier) {
    // The scroll position is remembered, so it survives recomposition for as long as this
    // composable stays in the composition.
    val scrollState = rememberScrollState()

    // Scrolling is applied first and the caller's modifier is appended last with then, so caller
    // modifiers act inside the scroll and height constraints. Height IntrinsicSize.Min makes the
    // row as tall as its tallest child's minimum intrinsic height.
    val scrollModifier = Modifier
        .horizontalScroll(scrollState)
        .height(IntrinsicSize.Min)
        .then(modifier)

    Row(
        modifier = scrollModifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each pair is destructured into a label resource id and an icon. The label is resolved
        // per chip, so a chip's text follows the current locale's resources.
        chips.forEach { (chipIdRes, icon) ->
            val label = stringResource(chipIdRes)
            TravelChip(
                { },
                true,
                TravelTheme.radius.medium,
                false,
                {
                    Text(text = label)
                },
                TravelChipDefaults.colors(),
                TravelChipDefaults.chipBorder(),
                {
                    Icon(imageVector = icon, contentDescription = null)
                },
                null,
                Modifier.width(IntrinsicSize.Min)
            )
        }
    }
}

@Preview
@Composable
fun ActionChipsPreview() {
    // Three category pairs are built and converted to an ImmutableList, because ActionChips only
    // accepts ImmutableList.
    val chips = listOf(R.string.home_category_hotel to Icons.Outlined.Hotel,   R.string.home_category_package to Icons.Outlined.Package,R.string.home_category_bus to Icons.Outlined.Bus).map {
        Pair(it.first, it.second)
    }.toImmutableList()
    TravelTheme {
        ActionChips(chips)
    }
}

/**
 * Common frame for every booking card: a bordered column whose upper part is one tappable area,
 * plus an optional itinerary slot below it. Tapping anywhere in the upper area and tapping the
 * "see details" button both call cancellationPolicySelect. A null mediaContent or
 * providerNameContent leaves that slot empty. If these two are omitted, they default to
 * MediaCardContent(booking) and providerNameLabelLambda(booking). stayInfoContent defaults to
 * drawing nothing.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun BookingListCard(booking: Itinerary,
                            cancellationPolicySelect: () -> Unit,
                            itineraryContent: (@Composable ColumnScope.() -> Unit)?,
                            modifier: Modifier = Modifier,
                            mediaContent: (@Composable RowScope.() -> Unit)?
                            = {  MediaCardContent(booking)},
                            providerNameContent: (@Composable ColumnScope.() -> Unit)? =  providerNameLabelLambda(booking),
                            stayInfoContent: @Composable (ColumnScope.() -> Unit) = {  }) {
    // The 1dp outline border is drawn with the large radius before the caller's modifier is
    // appended, so the caller's padding or size applies outside the border.
    Column(
        modifier = Modifier.fillMaxWidth(
            fraction = 1F
        ).border(
            border = BorderStroke(
                width = 1.dp,
                color = TravelTheme.colors.outline
            ),
            shape = TravelTheme.radius.large
        ).then(modifier)
    ) {

        // itineraryContent is not placed inside this clickable column but after it in the outer
        // column. Taps on coupon or quick-action content there therefore never reach
        // cancellationPolicySelect.
        Column(
            modifier = Modifier.fillMaxWidth(
                fraction = 1F
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = cancellationPolicySelect
            ).testTag("reservationCardContentColumn")
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(
                    fraction = 1F
                ).padding(TravelTheme.spacing.medium1)
            ) {
                // Runs in RowScope so media content can use weights or alignment. When it is null,
                // the text column below takes the full row width.
                mediaContent?.invoke(this)

                // This is the only weighted child shown in the row, so whatever value it has, it
                // fills all the width left after mediaContent.
                Column(
                    modifier = Modifier.weight(3F)
                ) {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)) {
                        // Only "CANCELLED" and "SPECIAL" tags become badges, in the order they
                        // appear in reservationTagsList. A tag that appears twice gets two badges,
                        // and an empty list draws an empty FlowRow.
                        val bookingTagInput = booking.reservationTagsList.filter {
                            it == "CANCELLED" || it == "SPECIAL"
                        }
                        bookingTagInput.forEach {
                            // CANCELLED shows a localized label on the disabled colour. Any other
                            // kept tag (only SPECIAL passes the filter) shows its raw text on
                            // secondaryContainer. Both use onSecondaryContainer for text.
                            TravelBadge(
                                content = { TravelText(if (it == "CANCELLED") stringResource(R.string.reservation_card_cancel_label) else it) }, color =  if (it == "CANCELLED") {
                                TravelTheme.colors.disabled
                            } else {
                                TravelTheme.colors.secondaryContainer
                            }, textColor = TravelTheme.colors.onSecondaryContainer
                            )
                        }
                    }

                    // The provider-name slot sits under the badges in the same weighted column, so
                    // it shares the width left beside the media.
                    providerNameContent?.invoke(this)
                }
            }

            // The itinerary summary for the booking is drawn on every card, whatever the service
            // type.
            ItinerariesCard(booking)

            // Type-specific stay details go between the itinerary and the footer. Because they are
            // inside the clickable column, tapping them also triggers cancellationPolicySelect.
            stayInfoContent()

            // Branches on the ordinal of the booking's service type
            when (booking.serviceType.ordinal) {
                // For these ordinals the footer is an end-aligned "see details" ghost button with
                // a chevron, followed by a medium1 spacer. The button calls the same callback as
                // tapping the card body.
                0, 1, 2, 3, 4, 7, 8, 9, 10, 11 -> {

                    TravelGhostButton(
                        onClick = cancellationPolicySelect,
                        text = { TravelText(stringResource(R.string.dialog_see_details)) },
                        modifier = Modifier.align(Alignment.End)
                            .padding(horizontal = TravelTheme.spacing.medium1)
                            .testTag("reservationSeeDetailsButton"),
                        trailingIcon = { TravelIcon(IconResource.ImageVector(Icons.Outlined.ChevronRight)) }
                    )
                    Spacer(
                        modifier = Modifier.height(TravelTheme.spacing.medium1)
                    )
                }

                // Ordinals 5 and 6 get the notification footer instead: a start-aligned "see
                // details" button plus an info box.
                5, 6 -> {
                    NotificationInfoContent(cancellationPolicySelect)
                }
                // Ordinal 12 gets no footer at all. Any ordinal above 12 throws, so a new
                // service-type entry needs a branch here.
                12 ->{
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        // Drawn last, outside the clickable area. A null itineraryContent leaves the card ending
        // after the footer.
        itineraryContent?.invoke(this)
    }
}


/**
 * Header for the list: a centred single-line title, always shown. Below it is the status tab row,
 * shown only when shouldShowTabRow is true. onChange receives whichever tab is tapped, including
 * the tab that is already selected.
 */
@Composable
internal fun BookingListTabRows(selectedTab: FilterModel, shouldShowTabRow: Boolean, modifier: Modifier = Modifier, onChange: (FilterModel) -> Unit) {
    Column(modifier = modifier
        .fillMaxWidth()
        .shadow(TravelTheme.shadow.bottomShadow)) {
        // Padding only on the end side makes the centred title sit slightly toward the start, not
        // at the true centre of the bar.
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
        if (shouldShowTabRow) {
            // Selection is matched by ordinal against the index from
            // FilterModel.entries.withIndex(). This works because entries are listed in
            // declaration order, so index and ordinal always agree.
            val selectedIndex = selectedTab.ordinal
            // The divider slot is an empty lambda, so no line is drawn under the tabs. The
            // indicator is produced for the currently selected tab.
            TabRow(
                selectedTabIndex = selectedIndex,
                modifier = Modifier.testTag("reservationStatusTabRow"),
                containerColor = TravelTheme.colors.canvasLow,
                contentColor = TravelTheme.colors.primary,
                indicator = { TabIndicatorDrawer(selectedTab)(it) },
                divider = { },
            ) {
                for ((index, tab) in FilterModel.entries.withIndex()) {
                    // Each tab is a fixed 56dp tall. Its label is the entry's tabName, shown in
                    // primary colour when selected and onCanvasSecondary otherwise.
                    Tab(
                        modifier = Modifier.height(56.dp),
                        selected = selectedIndex == index,
                        onClick = { onChange(tab) },
                        text = { TravelText(text = tab.tabName, style = TravelTheme.typography.titleMedium) },
                        selectedContentColor = TravelTheme.colors.primary,
                        unselectedContentColor = TravelTheme.colors.onCanvasSecondary,
                    )
                }
            }
        }
    }
}

/**
 * Bus card whose tap opens the bus detail screen. The route carries the reservation id and
 * ACTIVITY for the UPCOMING tab, INACTIVITY otherwise. Its last flag is true only on UPCOMING when
 * quickActions contains E_TICKET. For example, a reservation with E_TICKET shown under any other
 * tab passes INACTIVITY and false. Media and provider-name slots keep their defaults.
 */
@Composable
fun BusCard(selectTab: FilterModel, item: BusReservation, issueReceipt: (url: String, type: ReservationType) -> Unit, navigateTo: (Direction) -> Unit, toDefaultWebView: (WebContent) -> Unit, modifier: Modifier = Modifier) {
    // The bottom slot holds the bus-specific actions, which receive the web-view and receipt
    // callbacks. The stay-info slot holds the card details built for this item and invoked in
    // ColumnScope.
    BookingListCard(
        item,
        cancellationPolicySelect = {
            navigateTo(ReservationBusDetailScreenDestination.buildRoute(item.reservationId, if (selectTab == FilterModel.UPCOMING) ReservationType.ACTIVITY else ReservationType.INACTIVITY, selectTab == FilterModel.UPCOMING && item.quickActions.contains(QuickAction.E_TICKET)))
        },
        itineraryContent = {
            BusReservationBookingListCardBottomContent(
                item,
                selectTab,
                onShowBusReservationDefaultWebView = toDefaultWebView,
                issueReceipt = issueReceipt,
            )
        },
        modifier = modifier,
        stayInfoContent = { BookingListCardDetails(item)(this) },
    )
}

/**
 * Previews a bus card under the UPCOMING tab with sample data and no-op callbacks.
 */
@Composable
@Preview(showBackground = true)
fun BusCardPreview() {
    // Test data
    val item = SampleData.sampleBusTrip
    TravelTheme {
        Surface {
            BusCard(
                selectTab = FilterModel.UPCOMING,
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
    // Same setup as the preview above, but with a different sample bus trip.
    val item = SampleData.sampleJuneBusTrip
    TravelTheme {
        Surface {
            BusCard(
                selectTab = FilterModel.UPCOMING,
                item = item,
                issueReceipt = { _, _ -> },
                navigateTo = { },
                toDefaultWebView = { },
            )
        }
    }
}

/**
 * Hometown-tax coupon row with medium2 horizontal and medium1 vertical padding. Taps are forwarded
 * unchanged.
 */
@Composable
private fun CouponContent(coupon: CouponUiState, onClick: () -> Unit) {
    HometownTaxCoupon(
        coupon,
        modifier = Modifier
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium1),
        onClick = onClick,
    )
}

/**
 * Coupon flow for the hometown-tax coupon, composed only while showDialog is true. The first stage
 * follows couponData: a loading dialog, an error reported through callbacks, or the coupon sheet.
 * After the user submits a coupon, a second stage follows applyCouponState. A successful or failed
 * apply then dismisses the dialog, while an ErrorState only shows a message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CouponDialog(showErrorMsg: (String) -> Unit, couponListRequestErrorCallback: () -> Unit, showDialog: Boolean, onDismiss: () -> Unit, couponStateApplyCallback: () -> Unit, couponData: ComposeMarker?, applyCouponState: ComposeMarker?, addCouponWithDetails: (detailUrl: String, addCouponCode: String, addCouponDiscountAmount: Money) -> Unit) {
    if (showDialog) {
        // This flag is remembered inside the showDialog branch. Hiding the dialog drops it, so on
        // reopening it starts false and a leftover applyCouponState is ignored until the next
        // submission.
        val showRespSnackBar = remember { mutableStateOf(false) }
        when (couponData) {
            is CouponRequest -> {
                // While the coupon list is loading, a dialog that cannot be dismissed covers the
                // screen until couponData changes.
                LoadingWithDialog()
            }
            is CouponLoadedState -> {
                // The payload must be a CouponResponse; any other type throws ClassCastException.
                // An ERROR status reports the error message, or an empty string when it is null.
                val resp = couponData.pdf
                if (LoadStatus.ERROR == (resp as CouponResponse).status) {
                    // These callbacks run once per loaded response, not on every
                    // recomposition while this state and showDialog stay unchanged.
                    LaunchedEffect(resp) {
                        couponListRequestErrorCallback()
                        showErrorMsg(resp.errorMsg.orEmpty())
                    }
                } else {
                    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no
                    // half-height state.
                    val sheetState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                    )
                    // Marks that a coupon was submitted so the apply result gets handled below
                    val onAddCoupon: (String, String, Money) -> Unit = remember(addCouponWithDetails) {
                        { detailUrl, addCouponCode, addCouponDiscountAmount ->
                            showRespSnackBar.value = true
                            // The flag is set before the apply request is started, so the
                            // apply-state handling below is already composed when the first result
                            // arrives.
                            addCouponWithDetails(detailUrl, addCouponCode, addCouponDiscountAmount)
                        }
                    }
                    // The sheet lists the loaded coupon results. Dismissing it calls onDismiss
                    // directly, without going through the apply stage.
                    HometownTaxCouponScreen(
                        data = resp.results,
                        onApplyWithCoupon = onAddCoupon,
                        onDismiss = onDismiss,
                        sheetState = sheetState,
                    )
                }
            }
            is ErrorState -> {
                // The message is resolved in composition because stringResource can't be called
                // inside the effect. The effect is keyed on couponData so it runs again only for a
                // new error state.
                val message = stringResource(R.string.error_api_message_ng)
                LaunchedEffect(couponData) {
                    couponListRequestErrorCallback()
                    showErrorMsg(message)
                }
            }
        }
        // applyCouponState is only acted on after a submission from this dialog instance has set
        // the flag.
        if (showRespSnackBar.value) {
            when (applyCouponState) {
                is CouponRequest -> {
                    // The loading dialog is shown while the apply request is in flight.
                    LoadingWithDialog()
                }
                is CouponLoadedState -> {
                    val resp = applyCouponState.pdf
                    // Keyed on the payload, so each distinct apply result is handled once. An
                    // ERROR status shows its message; otherwise couponStateApplyCallback runs. In
                    // both cases onDismiss follows.
                    LaunchedEffect(resp) {
                        if (LoadStatus.ERROR == (resp as CouponLoadState).status) {
                            // Reads the same payload as resp, again cast to CouponLoadState, and
                            // falls back to an empty string for a null message.
                            showErrorMsg((applyCouponState.pdf as CouponLoadState).errorMsg.orEmpty())
                        } else {
                            couponStateApplyCallback()
                        }
                        onDismiss()
                    }
                }
                is ErrorState -> {
                    // A failed apply request shows the already-settled message. This branch
                    // doesn't call onDismiss, so the dialog stays open.
                    val message = stringResource(R.string.already_settled)
                    LaunchedEffect(applyCouponState) { showErrorMsg(message) }
                }
            }
        }
    }
}

/**
 * Draws a divider and the coupon row only for ALREADY_APPLIED or APPLICABLE. The other listed
 * statuses and null draw nothing. couponType decides visibility; coupon supplies what is shown.
 */
@Composable
internal fun CouponView(coupon: CouponUiState, couponType: CouponStatus?, onClick: () -> Unit) {
    when (couponType) {
        CouponStatus.ALREADY_APPLIED, CouponStatus.APPLICABLE -> {
            HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            CouponContent(coupon, onClick)
        }
        CouponStatus.NOT_APPLICABLE, CouponStatus.FAIL, CouponStatus.STOPPED, CouponStatus.UNAVAILABLE, null -> {
            // nothing to display
        }
    }
}

/**
 * Day-use card whose tap opens the reservation's web page in the default web view. Below the card
 * body it stacks the hometown-tax coupon, the mobile coupon and the footer, 8dp apart.
 */
@Composable
fun DayUseCard(mobileCouponStateMap: ImmutableMap<String, CouponUiState>, hometownCouponStateMap: ImmutableMap<String, CouponUiState>, selectTab: FilterModel, item: DayUseReservation, issueReceipt: (url: String, type: ReservationType) -> Unit, toDefaultWebView: (WebContent) -> Unit, onShowCoupon: (String) -> Unit, onShowMobileCoupon: (String) -> Unit, getReservationWebUrl: (BookingItem) -> String, modifier: Modifier = Modifier) {
    // A state held in the map for this reservation id takes precedence over the one derived from
    // the item. For example, a coupon just applied on this screen shows its new state before the
    // reservation itself is reloaded.
    val applicableCoupon = hometownCouponStateMap[item.reservationId] ?: item.hometownTaxCouponStatus.toCouponUiState()
    val appliedCoupon = mobileCouponStateMap[item.reservationId] ?: item.mobileCouponStatus.toCouponUiState()
    BookingListCard(
        item,
        cancellationPolicySelect = {
            toDefaultWebView(UrlLoad(getReservationWebUrl(item)))
        },
        itineraryContent = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Visibility comes from the item's own hometownTaxCouponStatus, not from the map
                // override. A map entry can change what the row shows but not whether it appears.
                CouponView(coupon = applicableCoupon, couponType = item.hometownTaxCouponStatus, onClick = {
                    onShowCoupon(item.reservationId)
                })
                // Tapping either coupon row passes only the reservation id, leaving the caller to
                // look up the reservation.
                CouponView(coupon = appliedCoupon, couponType = item.mobileCouponStatus, onClick = {
                    onShowMobileCoupon(item.reservationId)
                })
                // Footer actions get the selected tab, the web-view callback and the receipt
                // callback.
                BookingListCardFooter(
                    reservationInfo = item,
                    selectedTab = selectTab,
                    showDefaultWebView = toDefaultWebView,
                    onIssueReceipt = issueReceipt,
                )
            }
        },
        modifier = modifier,
        stayInfoContent = { with(BookingListCardContent2(item)) { invoke() } },
    )
}


// The day-use, domestic and DP booking cards, their previews,
// and the view shown when no booking matches. BookingListCard is declared elsewhere in this file.
@Composable
fun DayUseCardPreview() {
    // Previews a day-use card from sample data. The theme's content lambda is built from that
    // data.
    val data = SampleData2.sampleDayUse
    TravelTheme(content = DayUseCardPreviewContent(data))
}

/**
 * Domestic stay card. Coupon states are chosen as in DayUseCard, with map entries taking
 * precedence over the item's statuses. It passes a built brochure label to the tap handler.
 * mediaContent is null, so no media is drawn; the provider name keeps its default.
 */
@Composable
internal fun DomesticCard(
    mobileCouponStateMap: ImmutableMap<String, CouponUiState>,
    hometownCouponStateMap: ImmutableMap<String, CouponUiState>,
    selectTab: FilterModel,
    stay: DomesticReservation,
    issueReceipt: (String, ReservationType) -> Unit,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toPostReview: (MediaSource) -> Unit,
    showHometownCoupon: Boolean,
    onHometownTaxCouponClick: (String) -> Unit,
    onMobileCouponClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val hometownTaxCouponState =
        hometownCouponStateMap.get(stay.reservationId) ?: stay.hometownTaxCouponStatus.toCouponUiState()
    val mobileCouponState = mobileCouponStateMap.get(stay.reservationId) ?: stay.mobileCouponStatus.toCouponUiState()
    val authUrl = stay.rmpUrl
    val targetUrl = stay.targetUrl
    val id = stay.providerId

    // The label is only built when all of its parts are present.
    val rMesseUrl = if (!authUrl.isNullOrEmpty() && !targetUrl.isNullOrEmpty() && id != null) {
        // When any part is missing, an empty string is passed on as rMesseUrl instead.
        stringResource(
            R.string.domestic_dp_reservation_brochure_label,
            authUrl,
            id,
            stay.reservationId,
            "%E4%BA%88%E7%B4%84%E7%95%AA%E5%8F%B7",
            targetUrl,
        )
    } else {
        ""
    }
    BookingListCard(
        booking = stay,
        cancellationPolicySelect = ReservationCallback2(
            selectTab = selectTab,
            navigateTo = navigateTo,
            stay = stay,
            rMesseUrl = rMesseUrl,
            canAccessRMesse = false,
        ),
        itineraryContent = ListCardIconClickAdapter(
            stay = stay,
            mobileCouponState = mobileCouponState,
            toDefaultWebView = toDefaultWebView,
            hometownTaxCouponState = hometownTaxCouponState,
            selectTab = selectTab,
            toPostReview = toPostReview,
            issueReceipt = issueReceipt,
            showHometownCoupon = showHometownCoupon,
            onHometownTaxCouponClick = onHometownTaxCouponClick,
            onMobileCouponClick = onMobileCouponClick,
        ),
        modifier = modifier,
        mediaContent = null,
        stayInfoContent = { ReservationDomesticCardContent(stay) },
    )
}

@Composable
fun DomesticCardPreview() {
    // Previews the reservation screen overload that takes sample data, inside the theme and a
    // surface.
    val data = SampleData2.sampleFlightTrips
    TravelTheme { TravelSurface { ReservationScreen(data) } }
}

/**
 * Domestic DP card. Both the media and provider-name slots are null, so the header shows only the
 * badges. The tap handler gets the current Context, the login url and staticPageLogin, which may
 * be null.
 */
@Composable
fun DomesticDpCard(
    selectTab: FilterModel,
    item: DomesticDpReservation,
    issueReceipt: (String, ReservationType) -> Unit,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    staticPageLogin: String?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The brochure label gets the reservation id substituted for {reservationId}, and the result
    // is passed to replaceOne on the login template, whose {nextUrl} placeholder marks where the
    // next url goes.
    val loginUrl = "https://auth.travel-portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
        stringResource(id = R.string.domestic_brochure_slip_login_label).replace("{reservationId}", item.reservationId)
    )
    BookingListCard(
        booking = item,
        cancellationPolicySelect = ListCardShowMoreClick(
            stay = item,
            staticPageLogin = staticPageLogin,
            navigateTo = navigateTo,
            filter = selectTab,
            context = context,
            loginUrl = loginUrl
        ),
        itineraryContent = ListCardIconClick0(
            stay = item,
            filter = selectTab,
            toDefaultWebView = toDefaultWebView,
            issueReceipt = issueReceipt
        ),
        modifier = modifier,
        mediaContent = null,
        providerNameContent = null,
        stayInfoContent = ProductSimilarAndDp(reservation = item),
    )
}

@Composable
fun DomesticDpCardPreview() {
    // Previews a card inside a surface built from sample data.
    val data = SampleData2.sampleBusTrips
    TravelTheme(content = ContentSurface(data))
}

@Composable
fun EmptyHintPreview() {
    // Previews the empty-list hint inside the theme.
    TravelTheme(content = ClockProvider.emptyHintContent)
}

/**
 * Shown when the list has nothing to display. The title and message are chosen by filtered. When
 * filtered is true, a horizontally scrolling row of condition chips (one per ConditionResources
 * entry) follows the text. Otherwise an outlined button calls onEmptyClearFilter.
 */
@Composable
fun EmptyView(
    filtered: Boolean,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toHome: () -> Unit,
    onEmptyClearFilter: () -> Unit,
) {
    val travelTheme = TravelTheme
    // Both strings switch on the same flag, so the title and message always come from the same
    // pair.
    val emptyTitle = stringResource(id = if (filtered) R.string.reservation_list_empty_filtered_title else R.string.reservation_list_empty_title)
    val emptyMessage = stringResource(id = if (filtered) R.string.reservation_list_empty_filtered_message else R.string.reservation_list_empty_message)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            NoResultView(
                label = emptyTitle,
                modifier = Modifier.padding(top = travelTheme.spacing.large3),
                textStyle = travelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            )
            TravelText(
                text = emptyMessage,
                modifier = Modifier.padding(top = travelTheme.spacing.small2),
                color = travelTheme.colors.onCanvasSecondary,
                style = travelTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
            if (filtered) {
                // Scroll position is remembered only while the filtered branch is composed.
                // Leaving and re-entering that branch starts from the beginning again.
                val horizontalScrollState = rememberScrollState()
                val conditionRowArrangement = Arrangement.spacedBy(travelTheme.spacing.small1, Alignment.CenterHorizontally)
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = travelTheme.spacing.large1)
                        .horizontalScroll(horizontalScrollState)
                        .testTag(tag = "reservationConditionRow"),
                    horizontalArrangement = conditionRowArrangement,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    for (condition in ConditionResources.entries) {
                        // Extra padding is added only before and after the two outer chips.
                        val startPadding = if (condition.labelRes == 2131886310) travelTheme.spacing.medium3 else 0.dp
                        val endPadding = if (condition.labelRes == 2131886309) travelTheme.spacing.medium1 else 0.dp
                        // The click handler is rebuilt only when the condition or either
                        // navigation callback changes, so the chips aren't given a new lambda on
                        // every recomposition.
                        val onSelect = remember(condition, toDefaultWebView, toHome) {
                            conditionClick(
                                condition,
                                toDefaultWebView,
                                toHome,
                            )
                        }
                        val destinationRadius = travelTheme.radius.medium
                        val button = ConditionChipContent(condition)
                        val colors = TravelChipDefaults.colors()
                        val warnings = TravelChipDefaults.chipBorder()
                        val chipShape = ConditionChipLeadingIcon(condition)
                        // null is passed as the trailing icon, so these chips show only a leading
                        // icon and a label.
                        val chipModifier = null
                        val chipName = "reservationConditionChip"
                        // Chips are never shown as selected. Each chip's modifier is tagged with a
                        // shared name plus its resolved label, and its padding is applied before
                        // the minimum intrinsic width.
                        TravelChip(
                            onClick = onSelect,
                            enabled = true,
                            shape = destinationRadius,
                            selected = false,
                            labelComposable = button,
                            colors = colors,
                            border = warnings,
                            leadingIconComposable = chipShape,
                            trailingIconComposable = chipModifier,
                            modifier = taggedModifier(
                                chipName,
                                stringResource(condition.labelRes),
                                Modifier.padding(
                                    start = startPadding,
                                    end = endPadding,
                                ).width(IntrinsicSize.Min),
                            ),
                        )
                    }
                }
            } else {
                // The clear button's text is resolved here. The next value holds the button's
                // modifier with its top padding and test tag.
                val modifier = stringResource(id = R.string.reservation_list_empty_clear_button)
                val androidx = Modifier.padding(top = travelTheme.spacing.large1).testTag(tag = "reservationClearConditionButton")
                // The wrapper is remembered keyed on onEmptyClearFilter, so a new lambda is made
                // only when that callback changes.
                val onClick = remember(onEmptyClearFilter) {
                    { onEmptyClearFilter() }
                }
                TravelOutlinedButton(
                    textString = modifier,
                    onClick = onClick,
                    modifier = androidx,
                    size = ButtonSize.Default,
                    leadingIcon = null,
                )
            }
        },
    )
}


@Preview
@Composable
fun JRDPCardPreview() {
    // Previews a JRDP card from sample data with a no-op callback.
    val reservation = SampleData2.jrdpReservation
    TravelTheme {
        JRDPCard(reservation, {})
    }
}

/**
 * Mobile coupon row with the same padding as the hometown-tax row. Taps are forwarded unchanged.
 */
@Composable
private fun MobileCouponContent(coupon: CouponUiState, onClick: () -> Unit) {
    MobileCoupon(
        couponStatus = coupon,
        modifier = Modifier.padding(
            horizontal = TravelTheme.spacing.medium2,
            vertical = TravelTheme.spacing.medium1,
        ),
        onClick = onClick,
    )
}

/**
 * Mobile-coupon counterpart of CouponDialog, composed only while isVisible is true, with the same
 * two stages. It lists coupons from couponData and, after a submission, handles applyCouponState.
 * A loaded apply result always ends with onDismiss, while an ErrorState only shows a message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MobileCouponDialog(
    showErrorMsg: (message: String) -> Unit,
    couponListRequestErrorCallback: () -> Unit,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    couponStateApplyCallback: () -> Unit,
    couponData: ComposeMarker?,
    applyCouponState: ComposeMarker?,
    applyMobileCoupon: (deviceId: String, code: String, price: Money) -> Unit,
) {
    if (isVisible) {
        // Set once a coupon has been submitted, so that the apply result is handled below.
        val couponApplied = remember { mutableStateOf(false) }
        when (couponData) {
            is CouponRequest -> {
                LoadingWithDialog()
            }

            is CouponLoadedState -> {
                // The loaded payload must be a CouponResponse, or the cast throws. An ERROR status
                // reports the error through both callbacks, once per distinct response.
                val couponState = couponData.pdf as CouponResponse
                when (couponState.status) {
                    LoadStatus.ERROR -> LaunchedEffect(couponState) {
                        couponListRequestErrorCallback()
                        showErrorMsg(couponState.errorMsg.orEmpty())
                    }

                    else -> {
                        // The mobile coupon sheet also opens fully expanded, without a half-height
                        // stop.
                        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                        // Arguments are the loaded results, the submit wrapper, the dismiss
                        // callback and the sheet state. The wrapper is remembered per
                        // applyMobileCoupon and sets couponApplied before starting the request.
                        MobileCouponScreen(
                            couponState.results,
                            remember(applyMobileCoupon) {
                                { deviceId: String, code: String, price: Money ->
                                    couponApplied.value = true
                                    applyMobileCoupon(deviceId, code, price)
                                }
                            },
                            onDismiss,
                            sheetState,
                        )
                    }
                }
            }

            is ErrorState -> {
                // Resolved in composition so the effect only calls showErrorMsg. The effect runs
                // again only when couponData changes.
                val message = stringResource(2131886803)
                LaunchedEffect(couponData) {
                    couponListRequestErrorCallback()
                    showErrorMsg(message)
                }
            }
        }
        // Apply results are only handled once this dialog instance has seen a submission. Because
        // the flag lives inside the isVisible branch, reopening the dialog resets it.
        if (couponApplied.value) {
            when (applyCouponState) {
                is CouponRequest -> {
                    LoadingWithDialog()
                }

                is CouponLoadedState -> {
                    // The apply payload must be a CouponLoadState. Keying the effect on it makes
                    // each distinct result report once.
                    val couponLoadState = applyCouponState.pdf as CouponLoadState
                    LaunchedEffect(couponLoadState) {
                        when (couponLoadState.status) {
                            LoadStatus.ERROR -> {
                                showErrorMsg(couponLoadState.errorMsg.orEmpty())
                            }

                            else -> {
                                couponStateApplyCallback()
                            }
                        }
                        // Runs after either outcome, so a successful or failed apply always closes
                        // the dialog.
                        onDismiss()
                    }
                }

                is ErrorState -> {
                    // A failed apply request only shows a message. The dialog stays open so the
                    // user can try again.
                    val message = stringResource(2131886800)
                    LaunchedEffect(applyCouponState) { showErrorMsg(message) }
                }
            }
        }
    }
}

/**
 * Blocking progress dialog. Its dismiss request does nothing and outside taps are disabled, so it
 * stays up until the caller stops composing it.
 */
@Composable
fun LoadingWithDialog(modifier: Modifier = Modifier) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnClickOutside = false),
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            CircularProgressIndicator(color = TravelTheme.colors.onCanvasPrimary)
        }
    }
}

/**
 * Shows a divider and the mobile coupon row only for ALREADY_APPLIED or APPLICABLE. Every other
 * status, including null, draws nothing.
 */
@Composable
internal fun MobileCouponView(
    coupon: CouponUiState,
    status: CouponStatus?,
    onClick: () -> Unit,
) {
    if (status == CouponStatus.ALREADY_APPLIED || status == CouponStatus.APPLICABLE) {
        HorizontalDivider(
            thickness = 1.dp,
            color = TravelTheme.colors.outline,
        )
        MobileCouponContent(coupon = coupon, onClick = onClick)
    }
}

/**
 * Footer used by BookingListCard for service-type ordinals 5 and 6. It has a start-aligned "see
 * details" button with an info icon, then a tinted rounded box with an info icon and the
 * forgot-details text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NotificationInfoContent(onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1),
    ) {
        TravelGhostButton(
            text = { TravelText(stringResource(R.string.dialog_see_details)) },
            onClick = onClick,
            Modifier.align(Alignment.Start).testTag("reservationNotificationSeeDetailsButton"),
            trailingIcon = { TravelIcon(IconResource.ImageVector(Icons.Outlined.Info)) },
        )
        Spacer(Modifier.height(TravelTheme.spacing.small3))
        // The background uses the medium radius shape, so the tinted box has rounded corners. Its
        // inner row adds medium1 padding around the icon and text.
        Row(
            modifier = Modifier.background(
                TravelTheme.colors.secondaryContainer,
                TravelTheme.radius.medium,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier = Modifier.padding(TravelTheme.spacing.medium1),
            ) {
                // The icon is decorative and is given an empty content description.
                TravelIcon(
                    IconResource.ImageVector(Icons.Outlined.Info),
                    Modifier,
                    "",
                    TravelTheme.iconSize.medium2,
                    TravelTheme.colors.onCanvasPrimary,
                )
                TravelText(
                    stringResource(R.string.forgot_details_description),
                    Modifier.padding(start = TravelTheme.spacing.small3),
                    TravelTheme.colors.onCanvasPrimary,
                    TravelTheme.typography.bodySmall,
                )
            }
        }
        // Bottom spacing takes the place of the spacer that other service types get after their
        // ghost button.
        Spacer(Modifier.height(TravelTheme.spacing.medium1))
    }
}


/**
 * Overseas air card. Tapping it runs a remembered ClickAction that opens a deeplink in the default
 * web view. Media and provider-name slots are both passed null positionally, so the header shows
 * only badges.
 */
@Composable
fun OverseaAirCard(
    selectTab: FilterModel,
    item: OverseasAirReservation,
    issueReceipt: (String, ReservationType) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    // The air deeplink resource first gets {reservationId} replaced.
    val baseUrl =
        stringResource(R.string.reservation_air_deeplink)
            .replace("{reservationId}", item.reservationId)
    // The result then gets {reservedSkyrepNo} replaced. A null number becomes an empty string, so
    // the placeholder never stays in the url.
    val skyRepUrl =
        baseUrl.replace("{reservedSkyrepNo}", item.reservedSkyrepNo ?: "")
    val deeplink = "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
        skyRepUrl
    )
    // Remembered on the callback and the deeplink, so the action is rebuilt only when one of them
    // changes. The lambda's argument must be a DefaultWebViewData or the cast throws.
    val onQuickAction = remember(toDefaultWebView, deeplink) {
        ClickAction({ toDefaultWebView(it as DefaultWebViewData) }, deeplink, 13)
    }
    BookingListCard(
        booking = item,
        cancellationPolicySelect = onQuickAction,
        itineraryContent = {
            BookingListCardContent6(item, selectTab, toDefaultWebView, issueReceipt)(this)
        },
        modifier = modifier,
        null,
        null,
        stayInfoContent = { AirBookingDetails(item) }
    )
}

@Composable
fun OverseaAirCardPreview() {
    // Previews a surface built from sample transfer data.
    TravelTheme {
        SurfaceWithContent(
            SampleData2.sampleTransfers
        )
    }
}

/**
 * Overseas DP card, built like the air card but without the reservedSkyrepNo step. Only
 * mediaContent is passed null; the provider name keeps its default.
 */
@Composable
fun OverseaDpCard(
    selectTab: FilterModel,
    item: OverseasDpReservation,
    issueReceipt: (String, ReservationType) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    val baseUrl =
        stringResource(R.string.reservation_dp_deeplink)
            .replace("{reservationId}", item.reservationId)
    // The DP deeplink with the reservation id substituted is passed to replaceOne on the login
    // template.
    val deeplink =
        "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(baseUrl)
    // Remembered on the callback and the deeplink. The lambda casts its argument to
    // DefaultWebViewData.
    val onQuickAction = remember(toDefaultWebView, deeplink) {
        ClickAction({ toDefaultWebView(it as DefaultWebViewData) }, deeplink, 14)
    }

    BookingListCard(
        booking = item,
        cancellationPolicySelect = onQuickAction,
        itineraryContent = {
            BookingListCardContent7(
                item = item, toDefaultWebView = toDefaultWebView,
                issueReceipt = issueReceipt, selectTab = selectTab
            )
        },
        modifier = modifier,
        null,
        stayInfoContent = { BookingListCardContent8(item) }
    )
}

@Composable
fun OverseaDpCardPreview() {
    TravelTheme {
        // Previews the overseas DP sample reservation inside a surface wrapper.
        SurfaceContentWrapper(SampleData2.overseasDpReservation)
    }
}

/**
 * Overseas hotel card whose tap wraps getReservationWebUrl(item) in UrlLoad and opens it in the
 * default web view. Media and provider-name slots keep their defaults.
 */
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
        booking = item,
        cancellationPolicySelect = { toDefaultWebView(DefaultWebViewData(url = UrlLoad(getReservationWebUrl(item)))) },
        itineraryContent = {
            BookingListCardContent9(item, selectTab, toDefaultWebView, issueReceipt)(this)
        },
        modifier = modifier,
        stayInfoContent = { BookingListCardContent10(item) }
    )
}


@Composable
fun OverseaHotelCardPreview() {
    TravelTheme {
        // Previews sample stay data inside a surface.
        SurfaceWithContentComposable(
            SampleData2.sampleStays
        )
    }
}


/**
 * Shows one button per quick action that is both offered in quickActions and allowed by the map
 * below. For example, service ordinal 9, tab ordinal 0 and status ordinal 5 allow QR_CHECK_IN,
 * POST_REVIEW and VOUCHER. With quickActions [RECEIPT, VOUCHER, QR_CHECK_IN], the buttons are
 * Voucher then QrCheckIn, and RECEIPT is dropped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickActionView(
    selectTab: FilterModel,
    item: Itinerary,
    quickActions: Collection<QuickAction>,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toPostReview: (MediaSource) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
    modifier: Modifier = Modifier,
    hasWebCheckIn: Boolean = false
) {
    val context = LocalContext.current
    // Quick actions offered for each service type, selected tab and reservation status
    val actionMap: Map<QuickAction, QuickActionType> = when (item.serviceType.ordinal) {
        // Service ordinal 0 offers QR check-in, receipt and review on tab 0, receipt and review on
        // tab 1, and only receipt on tab 2. Any other tab ordinal throws.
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
        // Service ordinal 1 allows only QR check-in, and only on tab 0.
        1 -> when (selectTab.ordinal) {
            0 -> mapOf(QuickAction.QR_CHECK_IN to QuickActionType.QrCheckIn)
            1, 2 -> emptyMap()
            else -> throw NoWhenBranchMatchedException()
        }
        // These service types allow the receipt on every tab. Ordinals 5 and 6 allow nothing, so
        // cards drawn with the notification footer get no quick actions.
        2, 3, 4, 7 -> mapOf(QuickAction.RECEIPT to QuickActionType.Receipt)
        5, 6 -> emptyMap()
        // Service ordinal 8 maps E_TICKET to the bus-detail action, and only on tab 0.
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
        // Service ordinal 9 on tab 0 also depends on the reservation status ordinal. Status 5
        // drops the receipt, status 7 allows nothing, and an unlisted status throws.
        9 -> when (selectTab.ordinal) {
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
        // Receipt only on tabs 0 and 1. Ordinal 12 allows nothing, and any unlisted service
        // ordinal throws.
        10, 11 -> when (selectTab.ordinal) {
            0, 1 -> mapOf(QuickAction.RECEIPT to QuickActionType.Receipt)
            2 -> emptyMap()
            else -> throw NoWhenBranchMatchedException()
        }
        12 -> emptyMap()
        else -> throw NoWhenBranchMatchedException()
    }
    // The order and any repeats come from quickActions. Actions missing from the map are silently
    // dropped.
    val actions = quickActions.mapNotNull { actionMap[it] }
    // With no applicable actions, nothing is drawn, not even the divider or TravelTheme.spacing.
    if (actions.isNotEmpty()) {
        Column(modifier = modifier) {
            HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
            // Shared with the click handler and the sheet's launch action. Setting it true
            // composes the QR sheet below, and the launch action is given it so the sheet can be
            // hidden again.
            val showBottomSheet = remember { mutableStateOf(false) }
            val sheetState = rememberModalBottomSheetState(true)
            val coroutineScope = rememberCoroutineScope()
            // Both deeplinks fill {reservationId} with item.description, which becomes empty when
            // null, before being passed to replaceOne on the login template.
            val detailDeeplink = "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                stringResource(2131888485).replace("{reservationId}", item.description.orEmpty())
            )
            val webViewDeeplink = "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                stringResource(2131888073).replace("{reservationId}", item.description.orEmpty())
            )
            val quickActionText = stringResource(2131888424)
            actions.forEach {
                // Each button is tagged with its action type. Its click handler gets every input a
                // type might need, including the context, both deeplinks and the sheet flag.
                QuickActionButton(
                    type = it,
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
                // The small spacer goes between buttons, not after the last. Because the check
                // compares with equals, an earlier entry equal to the last one also gets no
                // spacer.
                if (it != actions.last()) {
                    VerticalSpacer(size = SizeValue(TravelTheme.spacing.small3))
                }
            }
            // Only a BookingItem with a non-null reference shows the QR sheet, always as
            // DOMESTIC_HOTEL, with description passed for both text arguments. The other listed
            // reservation types draw nothing even when the flag is set.
            if (showBottomSheet.value) {
                when (item) {
                    is BookingItem -> {
                        item.reference?.let {
                            QRCodeBottomSheet(
                                qrType = BookingType2.DOMESTIC_HOTEL,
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
                    is OverseasDpReservation, is OverseasAirReservation, is RentalCarReservation -> Unit
                }
            }
            // Matches the medium1 spacer after the divider, so the button group is padded evenly
            // above and below.
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
        }
    }
}


@Preview
@Composable
fun QuickActionsPreview() {
    // モックデータ
    val item = SampleData2.overseasDpReservation
    // Previews the overseas DP sample reservation in nested surfaces.
    TravelTheme {
        NestedSurfaceContent(item)
    }
}

@Composable
fun RentCarCard(
    selectTab: FilterModel,
    item: RentalCarReservation,
    issueReceipt: (String, ReservationType) -> Unit,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier
) {

    // Opens the rental car detail route with ACTIVITY for the UPCOMING tab and INACTIVITY
    // otherwise.
    val callback = { navigateTo(RentalCarDetailScreenDestination.buildRoute(item.reservationId, if (selectTab == FilterModel.UPCOMING) ReservationType.ACTIVITY else ReservationType.INACTIVITY)) }

    // Tapping goes through a wrapper lambda around callback. Car details fill the stay slot, and
    // the rental car actions fill the bottom slot.
    BookingListCard(
        booking = item,
        cancellationPolicySelect = { callback() },
        stayInfoContent = {
            BookingCarCardContent(item)
        },
        itineraryContent = {
            RentCarActions(item, selectTab, toDefaultWebView, issueReceipt)
        },
        modifier = modifier
    )
}

@Preview
@Composable
fun RentCarCardCardPreview() {
    val item = SampleData2.rentCarReservation
    TravelTheme {
        // Previews the rental car sample reservation inside a surface.
        SurfaceLambdaContent(item)
    }
}

/**
 * Lazily lists the filtered reservations for the selected tab. It reports when the end of the list
 * is reached and whether a scroll is in progress. Items are supplied by a LazyListScope builder
 * that receives the coupon maps, tab, callbacks and title.
 */
@Composable
fun ReservationList(
    listState: LazyListState,
    mobileCouponStateMap: ImmutableMap<String, CouponUiState>,
    hometownCouponStateMap: ImmutableMap<String, CouponUiState>,
    selectTab: FilterModel,
    reservationList: ImmutableList<BookingItem>,
    navigateTo: (Direction) -> Unit,
    showHometownCoupon: Boolean,
    toPostReview: (MediaSource) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    showMobileCouponSection: Boolean,
    onBottomReached: () -> Unit,
    onShowCoupon: (String) -> Unit,
    onShowMobileCoupon: (String) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
    expandCallback: (Boolean) -> Unit,
    openReservationDetailWebView: (BookingItem) -> Unit,
    getReservationWebUrl: (BookingItem) -> String,
    title: String
) {

    val isScrolledToEnd by remember {
        derivedStateOf {
            // The item count check stops an empty list, which also can't scroll forward, from
            // counting as scrolled to the end.
            !listState.canScrollForward && listState.layoutInfo.totalItemsCount > 0
        }
    }

    LaunchedEffect(Unit) {
        // snapshotFlow only emits when the derived value changes. onBottomReached therefore fires
        // once each time the list reaches its end, not on every frame while it stays there.
        snapshotFlow { isScrolledToEnd }.collect { isEnd ->
            if (isEnd) {
                onBottomReached()
            }
        }
    }

    // derivedStateOf limits recomposition to the moments scrolling starts or stops. expandCallback
    // then receives true while the list is idle and false while it scrolls.
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    expandCallback(!isScrolling)

    // The medium2 value is used both as outer padding and as the gap between items. The builder's
    // returned lambda is applied to this LazyListScope.
    LazyColumn(
        contentPadding = PaddingValues(TravelTheme.spacing.medium2),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        state = listState,
    ) {
        ReservationLazyListContent(
            reservationList,
            showMobileCouponSection,
            mobileCouponStateMap,
            hometownCouponStateMap,
            selectTab,
            issueReceipt,
            navigateTo,
            toDefaultWebView,
            toPostReview,
            showHometownCoupon,
            onShowCoupon,
            onShowMobileCoupon,
            getReservationWebUrl,
            title,
            openReservationDetailWebView
        )(this)
    }
}

/**
 * Top-level reservation screen. It collects the view model's flows and passes the State objects,
 * not their current values, into the top bar, snackbar, chat button and content, so each reader
 * recomposes on its own. Every other flow is collected with lifecycle awareness, but userInfoState
 * is collected with plain collectAsState.
 */
@Composable
fun ReservationScreen(
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    viewModel: MyPageViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The holder's current value must be an AppCompatActivity, or the cast throws.
    val activity = LocalHolder.defaultLocal.current as AppCompatActivity
    val userInfoState = viewModel.userInfoState.collectAsState()
    val rawData = viewModel.reservationList.collectAsStateWithLifecycle()
    val selectTab = viewModel.reservationTab.collectAsStateWithLifecycle()
    val reservationList = viewModel.filteredStatuses.collectAsStateWithLifecycle()
    val couponState = viewModel.couponStatus.collectAsStateWithLifecycle()
    // isLoading starts as false until the flow emits. reservationRefresh starts as
    // ReservationRefreshIdle, and the mobile coupon list starts as null.
    val isLoading = viewModel.isLoading.collectAsStateWithLifecycle(false)
    val couponApplyResult = viewModel.couponApplyResult.collectAsStateWithLifecycle()
    val mobileCouponApplyState = viewModel.couponApplyState.collectAsStateWithLifecycle()
    val initialDate = viewModel.initialDate.collectAsStateWithLifecycle()
    val mobileCouponApplyUiState = viewModel.mobileCouponApplyState.collectAsStateWithLifecycle()
    val receiptIssueState = viewModel.receiptIssueState.collectAsStateWithLifecycle()
    val isFirstDisplay = remember { mutableStateOf(true) }
    val isExpanded = remember { mutableStateOf(true) }
    val isDialogVisible = remember { mutableStateOf(false) }
    val isSheetVisible = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val hasCouponsState = viewModel.hasCoupons.collectAsStateWithLifecycle()
    val hasReservationsState = viewModel.hasReservations.collectAsStateWithLifecycle()
    // The chat strings are resolved once here and shared by the snackbar and the screen content.
    val chatUnavailableMessage = stringResource(R.string.chat_unavailable_message)
    val enterButtonTitle = stringResource(R.string.chat_time_enter_button_title)
    val chatUnavailableDialogTitle =
        stringResource(R.string.chat_unavailable_dialog_title)
    val pageIndexState = viewModel.pageIndexState.collectAsStateWithLifecycle()
    // タブごとのリスト状態
    val listStates = List(FilterModel.entries.size) { rememberLazyListState() }
    // Indexed by ordinal, so listStates must follow the declaration order of FilterModel.
    val currentListState = listStates[selectTab.value.ordinal]
    val reservationRefreshEvent =
        viewModel.reservationRefresh.collectAsStateWithLifecycle(ReservationRefreshIdle)
    // An OpenWebViewEvent starts an effect keyed on Unit. It starts when this branch enters
    // composition, and the block is built by DeepLinkCoroutine from the event and the external
    // navigator.
    when (val event = reservationRefreshEvent.value) {
        is ReservationRefreshIdle -> Unit
        is OpenWebViewEvent -> {
            LaunchedEffect(Unit, DeepLinkCoroutine(event, externalNavigator))
        }
    }
    LaunchedEffect(Unit) {
        // Runs once when the screen first enters composition.
        applyReservationTraceStartIfNeeded()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each time the screen reaches RESUMED, getMyTripDataOnResume runs again. The block is
    // cancelled when the lifecycle drops below RESUMED, and the effect restarts if the lifecycle
    // owner changes.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.getMyTripDataOnResume()
        }
    }
    // The same lambda instance is kept, and it reads selectTab.value each time it is called, so
    // the scaffold always gets the tab that is current at that moment.
    val currentTabProvider = remember(selectTab) { { selectTab.value } }
    TravelScaffold(
        topBar = {
            ReservationTopContent(
                selectTab = selectTab,
                userInfoState = userInfoState,
                snackbarHostState = snackbarHostState,
                viewModel = viewModel
            )
        },
        snackbarHost = {
            ReservationSnackbar(
                snackbarHostState = snackbarHostState,
                isExpanded = isExpanded,
                hasCoupons = hasCouponsState,
                hasReservations = hasReservationsState,
                chatUnavailableMessage = chatUnavailableMessage,
                enterButtonTitle = enterButtonTitle,
                chatUnavailableDialogTitle = chatUnavailableDialogTitle
            )
        },
        fabChatView = {
            FabChatButton(
                context = context,
                isExpanded = isExpanded,
                userInfoState = userInfoState,
                listState = currentListState
            )
        },
        rawScreenData = currentTabProvider,
    ) {
        // ReservationScreen2 returns the content lambda, which is invoked with the scaffold's
        // padding values.
        ReservationScreen2(
            rawData,
            viewModel,
            externalNavigator,
            bottomTabNavigator,
            pageIndexState,
            currentListState,
            navigator,
            userInfoState,
            activity,
            reservationList,
            initialDate,
            selectTab,
            isLoading,
            isDialogVisible,
            isSheetVisible,
            isExpanded,
            isFirstDisplay,
            coroutineScope,
            snackbarHostState,
            chatUnavailableMessage,
            viewModel.reservationDetailState.collectAsStateWithLifecycle(),
            context,
            hasCouponsState,
            enterButtonTitle,
            hasReservationsState,
            chatUnavailableDialogTitle,
            couponApplyResult,
            mobileCouponApplyState,
            viewModel.mobileCouponListState.collectAsStateWithLifecycle(null),
            mobileCouponApplyUiState,
        )(it)
    }
}
