package app.reservation.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.reservation.data.DomesticDpReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.SampleData2
import app.ui2.NoResultView
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.DefaultWebViewData
import navargs.MediaSource

// The day-use, domestic and DP booking cards, their previews,
// and the view shown when no booking matches. BookingListCard is declared elsewhere in this file.
@Composable
fun DayUseCardPreview() {
    // Preview fed with the sample day-use data.
    val data = SampleData2.sampleDayUse
    TravelTheme(content = DayUseCardPreviewContent(data))
}

/**
 * Builds a list card for a domestic stay. Coupon statuses come from the two maps first, and both
 * click adapters receive the same filter and stay.
 */
@Composable
private fun DomesticCard(
    hotelStayCouponStatuses: AreaMap,
    taxReductionHomeCouponStatuses: AreaMap,
    filter: FilterModel,
    stay: DomesticReservation,
    onReadMore: (String, DisplayOptions) -> Unit,
    onBrowserPage: (ReservationOnBrowserPage) -> Unit,
    onFestaReferenceClick: (DefaultWebViewData) -> Unit,
    onOpenDefaultWebView: (MediaSource) -> Unit,
    enabled: Boolean,
    onImmediateCallClick: (String) -> Unit,
    onPlantaoClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A status from the per-reservation map overrides the status stored on the booking; the
    // booking's own value is used only when the map has no entry for this reservationId.
    val hometownTaxCouponDisplayText =
        taxReductionHomeCouponStatuses.get(stay.reservationId) ?: stay.hometownTaxCouponStatus.toCouponStatus()
    // The same precedence applies to the stay coupon status.
    val zip = hotelStayCouponStatuses.get(stay.reservationId) ?: stay.mobileCouponStatus.toCouponStatus()
    val authUrl = stay.rmpUrl
    val url2 = stay.targetUrl
    val id = stay.providerId

    // The label is only built when all of its parts are present.
    val stringResource = if (!authUrl.isNullOrEmpty() && !url2.isNullOrEmpty() && id != null) {
        // When any part is missing, an empty string is passed on as albumLabel instead.
        stringResource(
            R.string.domestic_dp_reservation_brochure_label,
            authUrl,
            id,
            stay.reservationId,
            "%E4%BA%88%E7%B4%84%E7%95%AA%E5%8F%B7",
            url2,
        )
    } else {
        ""
    }
    // No image or CDN URL is supplied for this card.
    BookingListCard(
        reservation = stay,
        onCardClick = ReservationCallback2(
            filter = filter,
            onBrowserPage = onBrowserPage,
            stay = stay,
            albumLabel = stringResource,
            requiredBooleanTrait = false,
        ),
        onListCardIconClick = ListCardIconClickAdapter(
            stay = stay,
            zip = zip,
            onFestaReferenceClick = onFestaReferenceClick,
            hometownTaxCouponDisplayText = hometownTaxCouponDisplayText,
            filter = filter,
            onOpenDefaultWebView = onOpenDefaultWebView,
            onReadMore = onReadMore,
            enabled = enabled,
            onImmediateCallClick = onImmediateCallClick,
            onPlantaoClick = onPlantaoClick,
        ),
        modifier = modifier,
        imageSource = null,
        contentCdnUrl = null,
        cardContentState = ReservationDomesticCardContent(reservation = stay),
    )
}

@Composable
fun DomesticCardPreview() {
    // Preview fed with SampleData2.sampleFlightTrips.
    val data = SampleData2.sampleFlightTrips
    TravelTheme(content = SurfaceWithLambdaContent(data))
}

/**
 * Builds a list card for a DP booking. Card clicks go through a login URL built for this
 * reservation, with staticPageLogin passed along unchanged.
 */
@Composable
fun DomesticDpCard(
    selectTab: FilterModel,
    item: DomesticDpReservation,
    issueReceipt: (String, DisplayOptions) -> Unit,
    navigateTo: (ReservationOnBrowserPage) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    staticPageLogin: String?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The slip label has its {reservationId} placeholder filled with this booking's id before
    // being handed to replaceOne on a template that carries a {nextUrl} placeholder.
    val loginUrl = "https://auth.travel-portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
        stringResource(id = R.string.domestic_brochure_slip_login_label).replace("{reservationId}", item.reservationId)
    )
    BookingListCard(
        reservation = item,
        onCardClick = ListCardShowMoreClick(
            stay = item,
            staticPageLogin = staticPageLogin,
            navigateTo = navigateTo,
            filter = selectTab,
            context = context,
            loginUrl = loginUrl
        ),
        onListCardIconClick = ListCardIconClick0(
            stay = item,
            filter = selectTab,
            onOpenDefaultWebView = toDefaultWebView,
            onReadMore = issueReceipt
        ),
        modifier = modifier,
        imageSource = null,
        contentCdnUrl = null,
        cardContentState = ProductSimilarAndDp(reservation = item),
    )
}

@Composable
fun DomesticDpCardPreview() {
    // Preview fed with SampleData2.sampleBusTrips.
    val data = SampleData2.sampleBusTrips
    TravelTheme(content = ContentSurface(data))
}

@Composable
fun EmptyHintPreview() {
    TravelTheme(content = ClockProvider.emptyHintContent)
}

/**
 * Shown when no booking matches. filtered selects both the title and message strings. It also
 * decides whether condition chips or the clear-condition button appear below them.
 */
@Composable
fun EmptyView(
    filtered: Boolean,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toHome: () -> Unit,
    onEmptyClearFilter: () -> Unit,
) {
    // The theme is read once and reused for spacing, typography, colours and radius below.
    val travelTheme = TravelTheme
    // Both strings switch together on filtered, so the title and message always describe the same
    // case.
    val resource2 = stringResource(id = if (filtered) R.string.reservation_list_empty_filtered_title else R.string.reservation_list_empty_title)
    val resource3 = stringResource(id = if (filtered) R.string.reservation_list_empty_filtered_message else R.string.reservation_list_empty_message)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            NoResultView(
                text = resource2,
                modifier = Modifier.padding(top = travelTheme.spacing.large3),
                style = travelTheme.typography.bodySmall.copy(fontWeight = FontWeight.m),
            )
            TravelText(
                text = resource3,
                modifier = Modifier.padding(top = travelTheme.spacing.small2),
                color = travelTheme.colors.onCanvasSecondary,
                style = travelTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
            if (filtered) {
                // Remembered so the chip row keeps its scroll position across recompositions.
                val horizontalScrollState = rememberScrollState()
                val conditionRowArrangement = Arrangement.spacedBy(travelTheme.spacing.small, Alignment.CenterHorizontally)
                // The chips can be wider than the screen, so the row scrolls horizontally. The
                // test tag identifies the row as a whole.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = travelTheme.spacing.large1)
                        .horizontalScroll(horizontalScrollState)
                        .testTag(tag = "reservationConditionRow"),
                    horizontalArrangement = conditionRowArrangement,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // One chip per ConditionResources entry, laid out in declaration order.
                    for (condition in ConditionResources.entries) {
                        // Extra padding is added only before and after the two outer chips.
                        val startPadding = if (condition.labelRes == 2131886310) travelTheme.spacing.medium3 else 0.dp
                        val endPadding = if (condition.labelRes == 2131886309) travelTheme.spacing.medium1 else 0.dp
                        // Keyed on the condition and both callbacks, so each chip keeps the same
                        // click handler across recompositions until one of them changes.
                        val onSelect = remember(condition, toDefaultWebView, toHome) {
                            REChat.vanillaJsFallbackImage(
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
                        // No error content is given to the chip.
                        val chipModifier = null
                        val chipName = "reservationConditionChip"
                        TravelChip(
                            onClick = onSelect,
                            enabled = true,
                            shape = destinationRadius,
                            selected = false,
                            content = button,
                            colors = colors,
                            border = warnings,
                            leadingIcon = chipShape,
                            errors = chipModifier,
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
                // This branch runs only when filtered is false.
                val modifier = stringResource(id = R.string.reservation_list_empty_clear_button)
                val androidx = Modifier.padding(top = travelTheme.spacing.large1).testTag(tag = "reservationClearConditionButton")
                // Keyed only on onEmptyClearFilter, so the handler is rebuilt only when that
                // callback changes.
                val onClick = remember(onEmptyClearFilter) {
                    ReservationActionHandler.onClick(
                        listener = onEmptyClearFilter
                    )
                }
                TravelOutlinedButton(
                    text = modifier,
                    onClick = onClick,
                    modifier = androidx,
                    size = ButtonSize.Default,
                    aroundColor = null,
                )
            }
        },
    )
}
