/*
 * Renders a bus reservation's detail screen with Jetpack Compose, and also holds sample bookings
 * and public wrappers around its private sections. ReservationBusDetailScreen collects the view
 * model's UI state into local Compose state and shows any error through a snackbar. Once loading
 * has finished and a booking is present, it hands that booking to ReservationBusDetailContent,
 * which stacks the summary, passenger, travel, payment, point, cancel, booker and help sections in
 * one vertical scroll. Callbacks go back up the same way: the related-booking button reloads
 * through the view model and scrolls to the top, web-view requests go to the external navigator,
 * and map actions open a URI. Most rows share DetailItem or PassengerDetail, whose 116 dp title
 * column keeps labels lined up across sections.
 */
package app.reservation.ui

import app.reservation.data.Booking
import app.reservation.data.Passenger
import app.reservation.data.Place
import app.reservation.data.PriceDetail
import app.reservation.data.UnitPrice
import jp.co.valvilio.travel.andro.common.datetime.withoutSecondDateAndTime
import jp.co.valvilio.travel.andro.currency.Money
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import actions.ActionRunner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.BusinessType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.NoSymbol as noSymbol
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import kotlinx.coroutines.launch
import app.reservation2.BusReservationDetailViewModel
import app.reservation.data.ReservationType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R.string as StringR
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalConfiguration
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.datetime.withYearDate
import jp.co.valvilio.travel.andro.common.datetime.withYearDateAndTime
import jp.co.valvilio.travel.andro.common.datetime.withoutYearDateAndTime
import jp.co.valvilio.travel.andro.location.data.Location
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import app.ui2.UrlLoad
import androidx.compose.ui.text.AnnotatedString
import app.reservation.data.BookingStatusType
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddCalendar
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelBookingStatusTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import navargs.DefaultWebViewData
import java.time.Duration
import kotlin.math.abs
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.heightIn
import java.util.regex.Pattern
import jp.co.valvilio.travel.andro.currency.NoSymbol
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import java.util.Currency

// Sample bus bookings with their segments, places and prices.
val firstBooking = Booking(
    bookingId = 2161530,
    bookingDate = LocalDate.parse("2024-09-23"),
    bookingStatusForDisplay = "",
    qrCode = null,
    bookingStatusCode = null,
    selectedSeat = "01号車 2階 02A,02B,02C",
    firstName = "テスト",
    lastName = "サンプル",
    email = "test.user@mail.example",
    contactTelNo = "000-0000-0000",
    reserveNumForDisplay = "2022便",
    transportationName = "東京→大阪ＳＲＡＴ",
    brandName = "スタンダードバス",
    busType = "高速ツアーバス（募集型企画旅行）",
    tourType = "ＳＲＡＴ",
    supplierName = "１２３４かちいどきＳＲＡＴ",
    supplierInfo = null,
    termsOfTourUrl = "http://static.example/share/bus/info/jyouken/00000000_03_srattest.pdf",
    relatedBookingId = 2161531, businessType = null,
    numOfMale = 2, numOfFemale = 1, numOfChildren = 0,
    passengers = listOf(
        Passenger(
            departureTime = LocalDateTime.parse(
                "2024-10-02 08:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2024-10-02 16:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "ＮＡＲＩＴＡ",
                latitude = "35.776701",
                longitude = "140.31871",
                tel = "123-3333-3333",
                information = "※ 直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "大阪府Ｏｓａｋａ",
                latitude = "34.703697",
                longitude = "135.49585",
                tel = null,
                information = null
            )
        ),
        Passenger(
            departureTime = LocalDateTime.parse(
                "2024-10-02 08:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2024-10-02 16:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "ＮＡＲＩＴＡ",
                latitude = "35.776701",
                longitude = "140.31871",
                tel = "123-3333-3333",
                information = "※ 直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "大阪府Ｏｓａｋａ",
                latitude = "34.703697",
                longitude = "135.49585",
                tel = null,
                information = null
            )
        ),
        Passenger(
            departureTime = LocalDateTime.parse(
                "2024-10-03 10:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2024-10-03 19:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "ＮＡＲＩＴＡ",
                latitude = "35.776701",
                longitude = "140.31871",
                tel = "123-3333-3333",
                information = "※ 直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "大阪府Ｏｓａｋａ",
                latitude = "34.703697",
                longitude = "135.49585",
                tel = null,
                information = null
            )
        ),
        Passenger(
            departureTime = LocalDateTime.parse(
                "2025-10-02 10:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2025-10-02 19:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "ＮＡＲＩＴＡ",
                latitude = "35.776701",
                longitude = "140.31871",
                tel = "123-3333-3333",
                information = "※ 直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "大阪府Ｏｓａｋａ",
                latitude = "34.703697",
                longitude = "135.49585",
                tel = null,
                information = null
            )
        )
    ),
    priceDetail = PriceDetail(
        totalPrice = Money(BigDecimal(5000)),
        amountSpentPayment = Money(BigDecimal(45)),
        priceSummary = Money(BigDecimal(4545)),
        prices = listOf(UnitPrice(Money(BigDecimal(5000))))
    ),
    totalPrice = Money(BigDecimal(75000)),
    pointUsing = Money(BigDecimal(2000)),
    balanceDue = Money(BigDecimal(75000)),
    totalGivenPoint = Money(BigDecimal(681)),
    paymentType = "コンビニ決済",
    operatingCompanies = listOf("ＳＲＡＴＴＥＳＴ", "【ＳＴＧ】ＱＡ＿Ｅｘｐｒｅｓｓ＿Ｂｕｓ"),
    driverType = "2名乗務",
    travelDistance = 120,
    estimateTime = "約8時間",
    insuranceInfo = "テスト",
    paymentMemo = "お支払い受付番号：108409"
)

/**
 * Return leg paired with firstBooking: each booking names the other in relatedBookingId, so a
 * summary shown with both can compare their first departures. It has exactly one passenger, so
 * ReservationPassenger takes its single-passenger branch for it. Its selectedSeat and driverType
 * are null, so SectionDetail leaves out the seat row and the driver row with their dividers.
 */
val secondBooking = Booking(
    bookingId = 2161531,
    bookingDate = LocalDate.parse("2024-09-23"),
    bookingStatusForDisplay = "",
    qrCode = null,
    bookingStatusCode = null,
    selectedSeat = null,
    firstName = "テスト",
    lastName = "サンプル",
    email = "test.user@mail.example",
    contactTelNo = "000-0000-0000",
    reserveNumForDisplay = "2023便",
    transportationName = "大阪→東京ＳＲＡＴ",
    brandName = "スタンダードバス",
    busType = "高速ツアーバス（募集型企画旅行）",
    tourType = "ＳＲＡＴ",
    supplierName = "１２３４かちいどきＳＲＡＴ",
    supplierInfo = null,
    termsOfTourUrl = "http://static.example/share/bus/info/jyouken/00000000_03_srattest.pdf",
    relatedBookingId = 2161530,
    numOfMale = 1, numOfFemale = 1, numOfChildren = 0,
    businessType = null,
    passengers = listOf(
        Passenger(
            departureTime = LocalDateTime.parse(
                "2024-10-03 08:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2024-10-03 20:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "大阪Ｏｓａｋａ",
                latitude = "34.668103",
                longitude = "135.43795",
                tel = "123-3333-3333",
                information = "※直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "東京Ｔｏｋｙｏ",
                latitude = "35.680176",
                longitude = "139.76947",
                tel = null,
                information = null
            )
        ),
    ),
    priceDetail = PriceDetail(
        totalPrice = Money(BigDecimal(70000)),
        amountSpentPayment = Money(BigDecimal(636)),
        priceSummary = Money(BigDecimal(63636)),
        prices = listOf(UnitPrice(Money(BigDecimal(70000))))
    ),
    totalPrice = Money(BigDecimal(75000)),
    pointUsing = null,
    balanceDue = Money(BigDecimal(75000)),
    totalGivenPoint = Money(BigDecimal(681)),
    paymentType = "コンビニ決済",
    operatingCompanies = listOf(
        "ＳＲＡＴＴＥＳＴ",
        "【ＳＴＧ】ＱＡ＿Ｅｘｐｒｅｓｓ＿Ｂｕｓ"
    ),
    driverType = null,
    travelDistance =  120,
    estimateTime = "約12時間",
    insuranceInfo = "テスト",
    paymentMemo = "お支払い受付番号：108409"
)


// Composable sections for the booker details, the web cancel button and the detail rows.
    @Composable
    private fun BookerDetail(
        booking: Booking,
        modifier: Modifier = Modifier,
    ) {
        // Empty name parts are skipped so no stray separator is shown
        val representativeName =
            listOf(booking.lastName, booking.firstName)
                .filter { it.isNotEmpty() }
                .joinToString(" ")

        // The caller's modifier is chained after fillMaxWidth and the medium2 padding. Any padding
        // or tag the caller adds therefore applies inside the section's own padding, not around
        // it.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium2)
                    .then(modifier),
        ) {
            TravelText(
                text = stringResource(R.string.rsv_booking_detail_booker_title),
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            // Fixed medium2 gap between the bold section heading and the first row. It keeps the
            // heading apart from the rows whatever their content is.
            Spacer(modifier = Modifier.fillMaxWidth().height(TravelTheme.spacing.medium2))
            // The subtitle is whatever the filter-and-join above produced. If both name parts are
            // empty the subtitle is an empty string, and the row still renders with only its
            // title. The test tag goes through DetailItem's modifier parameter, so it is attached
            // to the row itself.
            DetailItem(
                title = stringResource(R.string.rsv_booking_detail_representative_name_title),
                subtitle = representativeName,
                modifier = Modifier.testTag("rsvBusRepresentativeNameArea"),
            )
            TravelDivider(
                modifier = Modifier.fillMaxWidth(),
            )

            // contactTelNo is shown exactly as stored. No formatting, dialing action or validation
            // is applied, and the row keeps DetailItem's default empty click.
            DetailItem(
                title = stringResource(R.string.rsv_booking_detail_emergencyContact_title),
                subtitle = booking.contactTelNo,
                modifier = Modifier.testTag("rsvBusEmergencyContactArea"),
            )
            TravelDivider(
                modifier = Modifier.fillMaxWidth(),
            )
            // The email row is the last row and has no divider under it. The next section's thick
            // divider in ReservationBusDetailContent follows directly.
            DetailItem(
                title = stringResource(R.string.rsv_booking_detail_email_address_title),
                subtitle = booking.email,
                modifier = Modifier.testTag("rsvBusEmailAddressArea"),
            )
        }
    }

    @Composable
    private fun CancelWebDetail(modifier: Modifier = Modifier) {
        // LocalContext can only be read during composition, so the context is captured here. The
        // button's click lambda then uses this captured value when it builds the ActionRunner.
        val context = LocalContext.current

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                        vertical = TravelTheme.spacing.medium3,
                    )
                    .then(modifier),
        ) {
            // Each click builds a new ActionRunner from the captured context and the constant 26
            // and invokes it at once. The button has no dependence on the booking, so it looks the
            // same for every reservation.
            TravelOutlinedButton(
                modifier = Modifier.fillMaxWidth().testTag("rsvCancelChangeBtn"),
                textString = stringResource(R.string.rsv_cancel_change_request_button_text),
                size = ButtonSize.Large,
                onClick = { ActionRunner(context, 26).invoke() },
            )
        }
    }

    /**
     * Shared title and value row: a fixed 116 dp title, a value that takes the remaining width,
     * and an optional trailing icon. The default onClick is a remembered empty lambda, so callers
     * that pass nothing keep the same instance across recompositions and the row is still
     * clickable without effect. Padding defaults to medium1 top and bottom; SectionDetail
     * overrides it for the tour-type and terms rows.
     */
    @Composable
    private fun DetailItem(
        title: String,
        subtitle: String,
        modifier: Modifier = Modifier,
        padding: PaddingValues = PaddingValues(vertical = TravelTheme.spacing.medium1),
        icon: IconResource? = null,
        onClick: () -> Unit = remember { {} },
        onIconClick: (() -> Unit)? = null,
    ) {
        // clickable comes before padding, so the padded area is part of the touch target. The
        // caller's modifier comes last, so padding that callers pass (for example the top padding
        // on the purchase-date row) sits inside the canvasLow background. Clicks show no ripple
        // because indication is null.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(TravelTheme.colors.canvasLow, RectangleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick,
                    )
                    .padding(padding)
                    .then(modifier),
            verticalAlignment = Alignment.Top,
        ) {
            // The 116 dp width matches the title column in PassengerDetail and PassengerTitle, so
            // titles line up across sections. A title longer than that wraps inside the column
            // instead of widening it.
            TravelText(
                modifier = Modifier.width(116.dp).testTag("rsvListItemTitle"),
                text = title,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
            // weight(1f) gives the value all the width left after the title, the spacer and the
            // optional icon. Long values such as the multi-line operating-company text wrap rather
            // than push the icon out of the row.
            TravelText(
                modifier = Modifier.weight(1f).testTag("rsvListItemContent"),
                text = subtitle,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )

            // The spacer and icon exist only when an icon resource is passed. Callers without one
            // get a two-column row whose value runs to the end.
            if (icon != null) {
                Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
                // The icon falls back to the row's click action
                TravelIcon(
                    icon = icon,
                    modifier = Modifier
                        .size(TravelTheme.iconSize.medium1)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onIconClick ?: onClick,
                        )
                        .testTag("rsvListItemIcon"),
                    size = TravelTheme.iconSize.medium1,
                    tint = TravelTheme.colors.onCanvasPrimary,
                )
            }
        }
    }


/**
 * Help links: an item for the business type only for TOUR and ROUTE, then four fixed items. Each
 * item creates an ActionRunner from the captured context and a distinct constant from 21 to 25,
 * and invokes it on click. The first four items pass a bottom divider inset by medium2. The last
 * item passes no dividerStyle, so it uses the component's default.
 */
@Composable
private fun HelpDetail(
    businessType: BusinessType? = null,
    modifier: Modifier = Modifier,
) {
    // The context is read during composition so that every item's click lambda can capture it.
    // LocalContext cannot be read from inside a click callback.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        // 事業者種別
        val businessText = when (businessType) {
            // TOUR and ROUTE each map to their own label. OTA and null fall through to the else
            // branch and give an empty string, which the check below treats as no item at all.
            BusinessType.TOUR -> stringResource(R.string.busReserveBusSmsStartBusBusiness)
            BusinessType.ROUTE -> stringResource(R.string.bpHighwayBusOperator)
            else -> ""
        }
        // For OTA or a null business type the list therefore starts with the terms item.
        // ShowHelpDetail's previews cover only TOUR and ROUTE, so both show this extra first item.
        if (businessText.isNotEmpty()) {
            TravelListItemGeneric(
                label = businessText,
                modifier = Modifier.testTag("rsvBusBusinessTypeBtn"),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
                onClick = { ActionRunner(context, 21).invoke() },
            )
        }

        // 旅行条件書
        TravelListItemGeneric(
            label = stringResource(R.string.busReserveTravelTermsConditions),
            modifier = Modifier.testTag("rsvBusTravelTermsConditionsBtn"),
            trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
            onClick = { ActionRunner(context, 22).invoke() },
        )

        // プライバシーポリシー
        TravelListItemGeneric(
            label = stringResource(R.string.privacyPolicy),
            modifier = Modifier.testTag("rsvPrivacyPolicyBtn"),
            trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
            onClick = { ActionRunner(context, 23).invoke() },
        )

        // 認証システム
        TravelListItemGeneric(
            label = stringResource(R.string.busReserveCertificationSystem),
            modifier = Modifier.testTag("rsvBusCertificationSystemBtn"),
            trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
            onClick = { ActionRunner(context, 24).invoke() },
        )

        // 運輸業者
        TravelListItemGeneric(
            label = stringResource(R.string.busReserveTransportBusinesses),
            modifier = Modifier.testTag("rsvBusTransportBusinessesBtn"),
            trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            onClick = { ActionRunner(context, 25).invoke() },
        )
    }
}

/**
 * One passenger row: an optional 116 dp title, a column with the date line and optional place and
 * notice lines, and an optional trailing icon. The row and the icon call the same onClick, each
 * through its own interaction source and without a ripple. A null title, place, notice or icon
 * removes that element entirely instead of leaving blank space.
 */
@Composable
private fun PassengerDetail(
    date: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    place: String? = null,
    notice: String? = null,
    resource: IconResource? = null,
    onClick: () -> Unit = {},
) {
    // The row's interaction source is remembered so it survives recomposition. It is only used to
    // turn off the ripple together with indication = null.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = TravelTheme.colors.canvasLow,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(vertical = TravelTheme.spacing.medium1)
            .then(modifier),
    ) {
        // Without a title, the date column starts at the row's left edge. The single-passenger
        // layout passes null here, and the multi-passenger layout passes the passenger label.
        if (title != null) {
            TravelText(
                title,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                modifier = Modifier
                    .width(116.dp)
                    .testTag("rsvBusPassengerPassengerNameLabel"),
            )
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
        }
        // weight(1f) lets the text column fill the space between the optional title and the
        // optional icon. Long place names therefore wrap inside it.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            TravelText(
                date,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .testTag("rsvBusPassengerPassengerDateLabel"),
            )

            // The gap under the date appears only when at least one further line will follow. A
            // row with only a date has no empty space at its bottom.
            if (place != null || notice != null) {
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
            }

            if (place != null) {
                TravelText(
                    place,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("rsvBusPassengerPassengerPlaceLabel"),
                )
            }

            // The notice uses labelMedium, which sets it apart from the bodySmall date and place
            // lines above it. Its text comes from resolveFieldMessageId through the caller.
            if (notice != null) {
                TravelText(
                    notice,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("rsvBusPassengerPassengerNoticeLabel"),
                )
            }
        }

        // The icon's interaction source is remembered inside this branch. Compose forgets it
        // whenever resource turns null and creates a new one when it returns. Only departure rows
        // pass an icon, so only they show this tap target.
        if (resource != null) {
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
            val iconInteractionSource = remember { MutableInteractionSource() }
            TravelIcon(
                resource,
                tint = TravelTheme.colors.onCanvasPrimary,
                size = TravelTheme.iconSize.medium1,
                modifier = Modifier
                    .size(TravelTheme.iconSize.medium1)
                    .clickable(
                        interactionSource = iconInteractionSource,
                        indication = null,
                        onClick = onClick,
                    )
                    .testTag("rsvBusPassengerPassengerIcon"),
            )
        }
    }
}


/**
 * Header strip on canvasHigh: a secondary-colored label in the 116 dp column and a bold date
 * beside it. The caller's modifier is chained last, so test tags are attached to the strip, after
 * its background and padding.
 */
@Composable
private fun PassengerTitle(title: String, date: String, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = TravelTheme.colors.canvasHigh)
            .padding(
                horizontal = TravelTheme.spacing.small3,
                vertical = TravelTheme.spacing.small3
            )
            .then(modifier)
    ) {
        TravelText(
            text = title,
            modifier = Modifier.width(116.dp),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall
        )
        // fillMaxWidth takes the rest of the row, and the start padding of small3 keeps the date
        // apart from the label column.
        TravelText(
            text = date,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = TravelTheme.spacing.small3)
                .testTag("rsvBusPassengerTitleDateLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Payment section: a bold heading, a shadowless card whose content is BusFareSummaryContent for
 * the whole booking, a second bold heading, and the payment type as plain text. Both headings use
 * fixed string ids, so they do not change with the booking.
 */
@Composable
private fun PaymentDetail(detail: Booking, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3)
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(id = 2131886192),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        // With shadow none and explicit content padding the card stays flat inside the section.
        // The top padding on the card's modifier separates it from the heading. The fare breakdown
        // itself comes entirely from BusFareSummaryContent, which is given the whole booking.
        TravelCard(
            shadow = TravelTheme.shadow.none,
            contentPadding = PaddingValues(
                start = TravelTheme.spacing.medium1,
                top = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium1,
                bottom = TravelTheme.spacing.medium2
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium2),
            content = {
            BusFareSummaryContent(detail)
        })
        // medium3 of top padding marks the start of the payment-method part inside the same
        // section, without a divider.
        TravelText(
            text = stringResource(id = 2131886193),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium3),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        // paymentType is shown as it is stored, with no mapping to a localized label. The tag lets
        // UI tests read it.
        TravelText(
            text = detail.paymentType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium2)
                .testTag("rsvBusPaymentTypeLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall
        )
    }
}

/**
 * Point section: a heading, then a Box with a label at its start and the earned amount at its end,
 * then a caption. Both texts in the Box wrap their own width and are aligned to opposite ends, so
 * a long label and a long amount can overlap rather than push each other onto a new line.
 */
@Composable
private fun PointDetail(recivedPoint: Money, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3)
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(id = 2131886212),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = TravelTheme.spacing.small3)
        ) {
            TravelText(
                text = stringResource(id = 2131886198),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterStart),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )
            // The amount is cut to an Int before it picks the quantity. For example, 3000 gives
            // quantity 3000, while 0 or 0.5 gives 1. The formatted amount without a currency
            // symbol then goes in for the "point" key through the pair-based replace.
            TravelText(
                // The plural form is chosen for at least one point.
                text = pluralStringResource(
                    id = 2131755013,
                    if (recivedPoint.amount.toInt() > 1) recivedPoint.amount.toInt() else 1
                ).replace("point" to recivedPoint.format(noSymbol)),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterEnd)
                    .testTag("rsvBusPointsEarnedLabel"),
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
        }
        // Caption under the amount in labelMedium. It is a fixed string, so it is the same
        // whatever the point amount is.
        TravelText(
            text = stringResource(id = 2131886199),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium
        )
    }
}


/**
 * 예약 상세 화면 콘텐츠.
 */
@Composable
private fun ReservationBusDetailContent(
    booking: Booking,
    relatedBooking: Booking?,
    snackbarHostState: SnackbarHostState,
    isPassengerEditable: Boolean,
    isSummaryExpanded:        Boolean,
    onWebViewRequest: (DefaultWebViewData) -> Unit,
    onPassengerSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {

    // One scroll state drives verticalScroll on the whole column, so every section scrolls
    // together. The effect below can reset it to the top.
    val scrollState = rememberScrollState()
    // 요약 영역 클릭 시 스크롤 위치를 맨 위로 되돌린다
    val scrollRequest = remember { mutableStateOf<Boolean?>(null) }
    // The initial null key launches the effect once, and the null check makes that first run do
    // nothing. Each later key change relaunches it, and animateScrollTo(0) scrolls smoothly back
    // to the summary.
    LaunchedEffect(scrollRequest.value) {
        if (scrollRequest.value != null) scrollState.animateScrollTo(0)
    }

    // The caller's modifier comes after verticalScroll. The scaffold padding that the screen
    // passes is therefore applied inside the scrolling content, and the first section is not
    // hidden under the top bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TravelTheme.colors.canvasLow)
            .verticalScroll(scrollState)
            .then(modifier),
    ) {
        // 섹션 헤더
        ReservationSummary(
            booking,
            relatedBooking,
            isSummaryExpanded,
            snackbarHostState,
            onWebViewRequest,
        ) {
            // onClose runs before the scroll request. ReservationBusDetailScreen passes a lambda
            // that launches viewModel.reload(), so the reload starts and the view scrolls back up
            // at the same time.
            onClose()
            // The value stored is the negation of "is currently true", so the key goes null → true
            // → false → true. Every click changes the key and relaunches the scroll effect.
            // Assigning a plain true each time would not relaunch it after the first click.
            scrollRequest.value = scrollRequest.value != true
        }
        // Sections are separated by small3-thick canvasHigh dividers, which are heavier than the
        // row dividers inside each section.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        // 탑승자 섹션
        ReservationPassenger(
            booking.passengers,
            isPassengerEditable,
            onPassengerSelected)
        // 여행 정보 섹션
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        // SectionDetail takes the whole booking and decides for itself which optional rows to
        // show.
        SectionDetail(
            booking,
        )
        // 결제 정보 섹션
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        // PaymentDetail always appears, even when the price values inside the booking are null.
        PaymentDetail(
            booking,
        )
        // The point section and its divider are added only when totalGivenPoint is non-null. A
        // zero amount still shows the section, with the plural quantity forced to 1 by
        // PointDetail.
        booking.totalGivenPoint?.let {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = TravelTheme.spacing.small3,
                color = TravelTheme.colors.canvasHigh
            )
            PointDetail(it)
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        // CancelWebDetail takes no booking data, so the cancel or change button appears for every
        // booking shown here.
        CancelWebDetail()
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        // 예약자 정보 섹션
        BookerDetail(
            booking,
        )
        // 도움말 섹션
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        // HelpDetail gets only the business type, which decides whether its first item is present.
        HelpDetail(
            booking.businessType,
        )
    }

}

/**
 * 예약내역 상세 화면.
 */
@Composable
fun ReservationBusDetailScreen(
    navigator: DestinationsNavigator,
    reservationId: String,
    reservationType: ReservationType,
    isPaymentDone: Boolean,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier,
    viewModel: BusReservationDetailViewModel =
        hiltViewModel<BusReservationDetailViewModel, BusReservationDetailViewModel.Factory>(
            creationCallback = { factory -> factory.create(reservationType, reservationId) },
        ),
) {
    // The context is captured for two later uses: getString in the effect and onInquiryClick in
    // the top bar's menu action.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val coroutineScope = rememberCoroutineScope()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. State
    // changes while the screen is in the background are picked up when it returns.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // 현재 예약 정보 조회 중인지 여부
    val isLoading = remember { mutableStateOf(true) }
    // A single remembered host serves both the error snackbars here and the copy confirmation in
    // ReservationSummary, which receives it through the content.
    val snackbarHostState = remember { SnackbarHostState() }
    // reservation and relatedBooking are local copies of the UI state. They are filled by the
    // effect below, not read straight from uiState during layout.
    val reservation = remember { mutableStateOf<Booking?>(null) }
    val relatedBooking = remember { mutableStateOf<Booking?>(null) }
    // Holds the last destination passed to onWebViewRequest. It is written on every request, just
    // before the navigator call.
    val itemSelected = remember { mutableStateOf<DefaultWebViewData?>(null) }
    // The user-info flag becomes isPassengerEditable, and ReservationPassenger then forwards it as
    // isGoTo to ReservationMapScreen.
    val isFeatureEnabled = viewModel.userInfo.collectAsStateWithLifecycle().value
    val isSnackbarVisible = remember { mutableStateOf(true) }
    // initialValue false means no navigation can happen before the flow's first emission.
    val shouldNavigateBack = viewModel.shouldNavigateBack.collectAsStateWithLifecycle(initialValue = false)

    // The flag is checked on every resume, not only the first. If it turned true while another
    // screen was on top, returning here pops this screen at once.
    LifecycleEventEffect(
        Lifecycle.Event.ON_RESUME
    ) {
        if (shouldNavigateBack.value) navigator.navigateUp()
    }

    // 현재 화면 데이터 조회 결과를 처리한다
    LaunchedEffect(uiState.value) {
        // Every new uiState value cancels the running effect and starts a new one. A snackbar
        // still on screen when the state changes is then dismissed before onErrorShown runs, and
        // the newer state shows its error message again if it still carries one.
        val state = uiState.value
        isLoading.value = state.isLoading
        reservation.value = state.reservation
        relatedBooking.value = state.relatedReservation
        val messageRes = state.errorMessageRes
        if (messageRes != null && isSnackbarVisible.value) {
            // showSnackbar suspends until the snackbar is dismissed or times out. onErrorShown is
            // therefore called only after the message has left the screen, not when it appears.
            snackbarHostState.showSnackbar(context.getString(messageRes))
            viewModel.onErrorShown()
        }
    }

    // The scaffold always has the top bar and the snackbar host. Only its content slot depends on
    // whether loading has finished.
    TravelScaffold(
        modifier = modifier,
        // Back navigation is the top bar's (onBack).
        topBar = {
            ReservationBusDetailTopBar(
                onBack = { navigator.navigateUp() },
                onMenu = {
                    viewModel.onInquiryClick(context, reservation.value)
                },
            )
        },
        snackbarHost = {
            if (isSnackbarVisible.value) {
                // The host is composed only while isSnackbarVisible is true. The effect checks the
                // same flag before showing a message.
                SnackbarHost(hostState = snackbarHostState)
            }
        },
        containerColor = TravelTheme.colors.canvasLow,
    ) { paddingValues ->
        val detail = reservation.value
        // Content is composed only when loading has finished and a booking is present. While
        // loading, or after a load that gives no booking, the screen shows just the top bar and
        // the snackbar host over canvasLow.
        if (!isLoading.value && detail != null) {
            // isPaymentDone becomes isSummaryExpanded, which ReservationSummary receives as
            // showTicketButton, so the ticket button appears only when payment is done.
            // relatedBooking may still be null here, and then no related-booking button is shown.
            ReservationBusDetailContent(
                booking = detail,
                relatedBooking = relatedBooking.value,
                snackbarHostState = snackbarHostState,
                isPassengerEditable = isFeatureEnabled,
                isSummaryExpanded = isPaymentDone,
                onWebViewRequest = { destination ->
                    itemSelected.value = destination
                    externalNavigator.navigateToHotelDetail(destination)
                },
                onPassengerSelected = { url -> uriHandler.openUri(url) },
                modifier = Modifier.padding(paddingValues = paddingValues),
                onClose = { coroutineScope.launch { viewModel.reload() } },
            )
        }
    }
}

/**
 * 예약내역 상세 상단액션.
 */
@Composable
private fun ReservationBusDetailTopBar(
    onBack: () -> Unit,
    onMenu: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The header takes its arguments by position: title, title color, back icon, back action,
    // modifier, title style, then the trailing action slot. Reordering them would pass values to
    // the wrong parameters.
    TravelNavigatorHeader(
        stringResource(id = R.string.lefo_navigator_header_reservation_detail),
        TravelTheme.colors.onCanvasPrimary,
        HeaderNavigationIcon.Back(),
        onBack,
        modifier,
        TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Medium),
    ) {
        // onMenu is called with no arguments. In ReservationBusDetailScreen it passes
        // reservation.value to onInquiryClick, which can still be null if the icon is tapped
        // before loading finishes.
        IconButton(onClick = onMenu) {
            Icon(
                imageVector = androidx.compose.material.icons.Icons.Outlined.Email,
                contentDescription = null,
            )
        }
    }
}


/**
 * Boarding and alighting blocks for the passenger list, plus a map sheet for a chosen departure
 * place. Departure rows store their passenger in selectedPassenger and set showMapBottomSheet,
 * which composes the sheet below the column. Arrival rows have no click. isGoTo is passed
 * unchanged to ReservationMapScreen.
 */
@Composable
private fun ReservationPassenger(passengers: List<Passenger>, isGoTo: Boolean, navigateTo: (String) -> Unit, modifier: Modifier = Modifier) {
    // Both states are remembered here and not hoisted, so the open sheet and the selected
    // passenger are reset when this composable leaves composition.
    val showMapBottomSheet: MutableState<Boolean> = remember { mutableStateOf(false) }
    val selectedPassenger: MutableState<Passenger?> = remember { mutableStateOf(null) }
    // The configuration is read during composition because the sheet's content lambda passes it on
    // to BusMapContent.
    val localConfiguration: Configuration = LocalConfiguration.current
    Column(Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3).then(modifier)) {
        // Section heading from a fixed string id, in bold bodyMedium like the other section
        // headings.
        TravelText(stringResource(2131886222), Modifier.fillMaxWidth(), TravelTheme.colors.onCanvasPrimary, TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
        Spacer(Modifier.fillMaxWidth().height(TravelTheme.spacing.medium2))
        // Any size other than 1 takes the multi-passenger layout, and an empty list draws no
        // passenger rows.
        if (passengers.size != 1) {
            // The first passenger's departure day is the reference for shortening later rows. It
            // is null for an empty list or when the first passenger has no departure date.
            val firstDepartureDate: LocalDate?
            val firstDepartureDateTime: LocalDateTime? = passengers.firstOrNull()?.departureDate
            if (firstDepartureDateTime != null) {
                firstDepartureDate = firstDepartureDateTime.toLocalDate()
            } else {
                firstDepartureDate = null
            }
            val firstArrivalDate: LocalDate?
            val firstArrivalDateTime: LocalDateTime? = passengers.firstOrNull()?.arrivalDate
            if (firstArrivalDateTime != null) {
                firstArrivalDate = firstArrivalDateTime.toLocalDate()
            } else {
                firstArrivalDate = null
            }
            // Departure block: the first entry also draws the header strip with the full date, and
            // each later entry is preceded by a thin divider.
            for ((i, passenger) in passengers.withIndex()) {
                if (i == 0) {
                    // A missing date in the header shows "-" instead of the formatted date.
                    PassengerTitle(stringResource(2131886158), passenger.departureDate?.format(withYearDate) ?: "-", Modifier.testTag("rsvBusBoardingDateTitle"))
                } else {
                    TravelDivider(Modifier.fillMaxWidth())
                }
                // The first row uses a fixed label. Later rows put the index i (1, 2, 3…) into a
                // template under the "PassengerCount" key. The same label is added to the row's
                // test tag, so tags differ per row.
                val passengerCount: String = if (i == 0) {
                    stringResource(2131886191)
                } else {
                    stringResource(2131886190).replace("PassengerCount" to i)
                }
                val departureDateTime: LocalDateTime? = passenger.departureDate
                val departureText: String = if (departureDateTime != null) {
                    // Time only on the first passenger's day, date without year within the same year
                    val formatted: String? = if (firstDepartureDate != null) {
                        // Example with a first departure of 2024-10-02: a row on 2024-10-02 shows
                        // only the time, a row on 2024-10-03 uses the format without a year, and a
                        // row on 2025-10-02 uses the format with the year. The chosen text goes
                        // into the template in place of "Time".
                        stringResource(2131886225).replace("Time" to departureDateTime.format(if (departureDateTime.toLocalDate() == firstDepartureDate) nonZeroPaddedLocalTimeWithoutSeconds else if (departureDateTime.toLocalDate().getYear() == firstDepartureDate.getYear()) withoutYearDateAndTime else withYearDateAndTime))
                    } else {
                        null
                    }
                    // The fallback applies only when the first passenger has no date. Every dated
                    // row then shows its date with the year.
                    formatted ?: stringResource(2131886225).replace("Time" to departureDateTime.format(withYearDateAndTime))
                } else {
                    // A passenger without a departure date gets the fixed placeholder string
                    // instead of a time.
                    stringResource(2131886224)
                }
                // The notice id depends on which of coordinates and emergency contact the
                // departure place has. A null id gives no notice line.
                val departureDateResourceId: Int? = passenger.resolveFieldMessageId()
                val departureNotice: String? = if (departureDateResourceId == null) null else stringResource(departureDateResourceId)
                // Tapping the row or its chevron stores this passenger and opens the sheet, which
                // reads its departure coordinates. The row's test tag ends with the passenger
                // label.
                PassengerDetail(departureText, Modifier.testTag("rsvBusPassengerDepDetailArea$passengerCount"), passengerCount, passenger.departurePlace?.placeName, departureNotice, IconResource.ImageVector(Icons.Outlined.ChevronRight), {
                    selectedPassenger.value = passenger
                    showMapBottomSheet.value = true
                })
            }
            Spacer(Modifier.fillMaxWidth().height(TravelTheme.spacing.medium2))
            // Arrival block: the same header-and-divider pattern as departures, but the rows have
            // no notice, no icon and no click action.
            for ((i, passenger) in passengers.withIndex()) {
                if (i == 0) {
                    PassengerTitle(stringResource(2131886154), passenger.arrivalDate?.format(withYearDate) ?: "-", Modifier.testTag("rsvBusArrivalDateTitle"))
                } else {
                    TravelDivider(Modifier.fillMaxWidth())
                }
                val passengerCount: String = if (i == 0) {
                    stringResource(2131886191)
                } else {
                    stringResource(2131886190).replace("PassengerCount" to i)
                }
                val arrivalDateTime: LocalDateTime? = passenger.arrivalDate
                val arrivalText: String = if (arrivalDateTime != null) {
                    // Time only on the first passenger's day, date without year within the same year
                    val formatted: String? = if (firstArrivalDate != null) {
                        // The same three-way choice of format as for departures, measured against
                        // the first arrival day.
                        stringResource(2131886225).replace("Time" to arrivalDateTime.format(if (arrivalDateTime.toLocalDate() == firstArrivalDate) nonZeroPaddedLocalTimeWithoutSeconds else if (arrivalDateTime.toLocalDate().getYear() == firstArrivalDate.getYear()) withoutYearDateAndTime else withYearDateAndTime))
                    } else {
                        null
                    }
                    formatted ?: stringResource(2131886225).replace("Time" to arrivalDateTime.format(withYearDateAndTime))
                } else {
                    stringResource(2131886224)
                }
                // No icon or onClick is passed, so the default empty click applies, and tapping an
                // arrival row does nothing.
                PassengerDetail(arrivalText, Modifier.testTag("rsvBusPassengerArrDetailArea$passengerCount"), passengerCount, passenger.arrivalPlace?.placeName)
            }
        } else {
            // This branch runs only when the size is exactly 1, so first() finds an element.
            val passenger: Passenger = passengers.first()
            TitleValuePaddingPlaceholder@ run {}
            // The header shows the full date, so the row under it shows only the time.
            PassengerTitle(stringResource(2131886158), passenger.departureDate?.format(withYearDate) ?: "-", Modifier.testTag("rsvBusBoardingDateArea"))
            // The departure time goes into a template with a different id from the one used by the
            // arrival row and by the multi-passenger rows.
            val departureTime: String? = passenger.departureDate?.let { it ->
                stringResource(2131886223).replace("Time" to it.format(nonZeroPaddedLocalTimeWithoutSeconds))
            }
            val departureText: String = departureTime ?: stringResource(2131886224)
            val departureDateResourceId: Int? = passenger.resolveFieldMessageId()
            val departureNotice: String? = if (departureDateResourceId == null) null else stringResource(departureDateResourceId)
            // No passenger label is passed, so the time starts at the row's left edge. The click
            // opens the map sheet as in the multi-passenger layout.
            PassengerDetail(departureText, Modifier.testTag("rsvBusPassengerDepDetailArea"), null, passenger.departurePlace?.placeName, departureNotice, IconResource.ImageVector(Icons.Outlined.ChevronRight), {
                selectedPassenger.value = passenger
                showMapBottomSheet.value = true
            })
            Spacer(Modifier.fillMaxWidth().height(TravelTheme.spacing.medium2))
            val arrivalDate: LocalDateTime? = passenger.arrivalDate
            // The arrival header is read from a local value, which the time text below reuses.
            PassengerTitle(stringResource(2131886154), arrivalDate?.format(withYearDate) ?: "-", Modifier.testTag("rsvBusArrivalDateArea"))
            val arrivalTime: String? = arrivalDate?.let { it ->
                stringResource(2131886225).replace("Time" to it.format(nonZeroPaddedLocalTimeWithoutSeconds))
            }
            val arrivalText: String = arrivalTime ?: stringResource(2131886224)
            // The arrival row has no icon and no click, the same as in the multi-passenger layout.
            PassengerDetail(arrivalText, Modifier.testTag("rsvBusPassengerArrDetailArea"), null, passenger.arrivalPlace?.placeName)
        }
    }
    // The sheet stays composed while the flag is true. Both dismiss callbacks below set it back to
    // false.
    if (showMapBottomSheet.value) {
        // Coordinates are stored as strings and parsed here. "35.776701" gives 35.776701, while an
        // empty or malformed string gives null, and the no-map screen is used.
        val latitude: Double? = selectedPassenger.value?.departurePlace?.latitude?.toDoubleOrNull()
        val longitude: Double? = selectedPassenger.value?.departurePlace?.longitude?.toDoubleOrNull()
        // A Location is built only when both values parse. One valid coordinate alone is not
        // enough.
        val location: Location? = if (latitude != null && longitude != null) Location(latitude, longitude) else null
        if (location != null) {
            // The content lambda's argument is passed to BusMapContent, with the location, the
            // configuration and the selected-passenger state. Numbers it reports are turned into
            // strings and given to navigateTo.
            ReservationMapScreen(stringResource(2131886177), location, { showMapBottomSheet.value = false }, {
                BusMapContent(it, location, localConfiguration, { number -> navigateTo(number.toString()) }, selectedPassenger)
            }, isGoTo, MapProviderPinType.MAP_BUS, Modifier.testTag("rsvMapArea"))
        } else {
            // BusMapScreenContent(navigateTo, selectedPassenger) returns a function, which is
            // applied at once to the sheet's argument.
            ReservationNoMapScreen(stringResource(2131886177), { showMapBottomSheet.value = false }, {
                BusMapScreenContent(navigateTo, selectedPassenger)(it)
            }, Modifier.testTag("rsvNoMapArea"))
        }
    }
}


/**
 * Lays out the bus reservation summary: status and tags, the name line, the calendar and
 * ticket actions, the itinerary card and the detail items.
 */
@Composable
private fun ReservationSummary(
    booking: Booking,
    relatedBooking: Booking?,
    showTicketButton: Boolean,
    snackbarHostState: SnackbarHostState,
    onWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
    onRelatedClick: () -> Unit = {},
) {
    // Theme values are read once into locals, so the long layout below refers to short names.
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography
    val spacing = TravelTheme.spacing
    val iconSize = TravelTheme.iconSize
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = spacing.medium2)
            .then(modifier)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = spacing.medium3),
            horizontalArrangement = Arrangement.spacedBy(spacing.small2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The bus tag is always shown. Only the status tag beside it depends on the booking.
            TravelTag(
                text = stringResource(
                    StringR.t_booking_bus
                ),
                type = TagType.Outline(
                    labelColor = colors.onCanvasSecondary,
                    backgroundColor = colors.canvasLow,
                    borderColor = colors.outlineVariant.copy(alpha = 0.8f)
                ),
                icon = IconResource.ImageVector(
                    Icons.Outlined.Bus
                ),
                iconColor = colors.onCanvasSecondary,
            )
            // With a null status code no status tag is drawn, and the row holds only the bus tag.
            booking.bookingStatusCode?.let {
                TravelBookingStatusTag(
                    modifier = Modifier.testTag("rsvStatusLabel"),
                    bookingStatus = when (it) {
                        BookingStatusType.Booked -> BookingStatus.Booked.CustomBooked(
                            title = MessageConstructable.StringConstant(
                                booking.bookingStatusForDisplay
                            )
                        )

                        BookingStatusType.Canceled -> BookingStatus.Canceled.CustomCanceled(
                            title = MessageConstructable.StringConstant(
                                booking.bookingStatusForDisplay
                            )
                        )

                        // NOSHOW uses a fixed status and ignores bookingStatusForDisplay. The
                        // other three statuses use that text as the title, even when it is empty.
                        BookingStatusType.NOSHOW -> BookingStatus.Canceled.NoShow

                        BookingStatusType.Used -> BookingStatus.Used.CustomUsed(
                            title = MessageConstructable.StringConstant(
                                booking.bookingStatusForDisplay
                            )
                        )
                    }
                )
            }
        }
        // Empty or null names are dropped before joining. Transport name A with brand name B gives
        // "A ／ B", one of them alone gives just that name, and two empty names skip the text.
        listOf(
            booking.transportationName,
            booking.brandName
        ).filter { !it.isNullOrEmpty() }.joinToString(" ／ ").takeIf { it.isNotEmpty() }?.let { it ->
            TravelText(
                text = it,
                modifier = Modifier.fillMaxWidth()
                    .padding(top = spacing.small2)
                    .testTag("rsvRsvNameLabel"),
                color = colors.onCanvasPrimary,
                style = typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
        }
        // Thin divider under the name line. It is drawn even when the name line itself was
        // skipped.
        TravelDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.medium2),
        )

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = spacing.medium3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TravelText(
                text = stringResource(StringR.t_added_to_calendar),
                color = colors.onCanvasPrimary,
                style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            // The weighted spacer pushes the calendar button to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The context is captured for addToCalendarAction, which is called during composition.
            val context: Context = LocalContext.current

            // The calendar title is the fixed title string glued directly to the names joined with
            // the bullet separator. addToCalendarAction is called during composition on every
            // recomposition, and what it returns becomes the click handler.
            TravelGhostButton(
                modifier = Modifier.testTag("rsvAddCalBtn"),
                textString = stringResource(
                    StringR.t_booking_detail_add_to_cal
                ),
                leadingIcon = IconResource.ImageVector(
                    AddCalendar
                ),
                onClick = addToCalendarAction(
                    context,
                    listOf(
                        stringResource(
                            StringR.t_calendar_title
                        ),
                        listOf(
                            booking.transportationName,
                            booking.brandName
                        ).filter { !it.isNullOrEmpty() }.joinToString(
                            stringResource(
                                StringR.t_bullet_separator
                            )
                        )
                    ).joinToString(""),
                    booking,
                )
            )
        }

        // 1197: The block is entered only when the display reservation number is non-empty and the
        // check gives exactly false. No passenger or no departure date gives null, which counts as
        // not false, so nothing is shown. Example with a departure on 2024-10-02 08:00: now
        // 2024-10-01 gives false, so it is shown; now 2024-10-04 gives true, so it is hidden; now
        // 2024-10-03 07:00 is a later day but only 23 hours apart, so days is 0 and it is still
        // shown.
        val passengers: List<Passenger> = booking.passengers
        if (!(booking.reserveNumForDisplay.isNullOrEmpty() || passengers.firstOrNull()?.let { passenger ->
                passenger.departureDate.takeIf { it != null }?.let {
                    val now: LocalDateTime = LocalDateTime.now()
                    // The whole days between the two toMs values: the absolute difference divided
                    // by one day's milliseconds, with the remainder dropped.
                    val days: Int =
                        (abs(now.toMs() - passenger.departureDate!!.toMs()) / Duration.ofDays(1L).toMillis()).toInt()

                    now.toLocalDate().isAfter(passenger.departureDate!!.toLocalDate()) && days >= 1
                }
            } != false)
        ) {
            // Inside that window, the notice that the ticket is not available appears only when
            // the QR code is null or empty.
            if (booking.qrCode.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing.medium2)
                        .background(
                            color = colors.secondaryContainer,
                            shape = TravelTheme.radius.medium
                        )
                        .padding(spacing.medium1),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TravelIcon(
                        icon = IconResource.ImageVector(
                            Icons.Outlined.Info
                        ),
                        size = iconSize.medium2,
                        tint = colors.onCanvasPrimary
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.small3),
                        verticalArrangement = Arrangement.spacedBy(spacing.small3)
                    ) {
                        // Font padding is turned off and the line height is trimmed on both ends,
                        // so the two lines sit tightly beside the icon with only the small3 gap
                        // between them.
                        TravelText(
                            text = stringResource(StringR.t_attention),
                            color = colors.onCanvasPrimary,
                            style = typography.bodySmall.copy(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both
                                )
                            )
                        )
                        TravelText(
                            text = stringResource(StringR.t_bookings_download_ticket_not_available),
                            color = colors.onCanvasSecondary,
                            style = typography.labelMedium.copy(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both
                                )
                            )
                        )
                    }
                }
            }
        }
        // The itinerary card uses only the first passenger's dates and places. An empty list shows
        // no card.
        passengers.firstOrNull()?.let { passenger: Passenger ->
            BusCardContent(
                passenger.departureDate,
                passenger.arrivalDate,
                passenger.departurePlace?.placeName,
                passenger.arrivalPlace?.placeName,
                Modifier
                    .padding(top = spacing.medium2)
                    .background(
                        color = colors.canvas,
                        shape = TravelTheme.radius.small
                    )
                    .padding(horizontal = spacing.medium1, vertical = spacing.small3),
                stringResource(StringR.t_departure_date),
                stringResource(StringR.t_arrival_date)
            )
        }
        val bookingId: Int = booking.bookingId
        // The screen passes isPaymentDone here. ShowReservationSummary always passes true.
        if (showTicketButton) {
            // The click handler is made by let on the built DefaultWebViewData. It returns a
            // lambda that captures that value and hands it to onWebView.
            TravelFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = TravelTheme.spacing.medium2)
                    .testTag("rsvBusTicketBtn"),
                textString = stringResource(StringR.t_booking_detail_ticket_issue),
                leadingIcon = IconResource.ImageVector(
                    Icons.Outlined.Bus
                ),
                size = ButtonSize.Large,
                onClick = DefaultWebViewData(
                    "",
                    UrlLoad(run {
                        val qualityBaseUrl: String = stringResource(
                            StringR.t_booking_detail_ticket_issue_url
                        )

                        val baseUrl =
                            "https://auth.booking-service.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"

                        baseUrl.replaceOne(
                            qualityBaseUrl.replace(
                                oldValue = "{reservationId}",
                                newValue = bookingId.toString()
                            )
                        )
                    }),
                    // The ticket page opens as a default web view.
                ).let { page -> { onWebView(page) } },
            )
        }

        // A null purchase date gives an empty value, but the row is still shown.
        DetailItem(
            stringResource(StringR.t_date_of_purchase),
            booking.bookingDate?.format(longDateWithDayOfWeek) ?: "",
            Modifier
                .padding(top = spacing.medium2)
                .testTag("rsvDateArea"),
        )
        TravelDivider(modifier = Modifier.fillMaxWidth())

        // The label is read during composition because stringResource cannot be called from inside
        // onIconClick.
        val clipboard = LocalClipboardManager.current
        val coroutineScope = rememberCoroutineScope()
        val label: String = stringResource(2131886729)
        // Only the icon copies the id. The row keeps DetailItem's default empty click, so tapping
        // the text does nothing.
        DetailItem(
            stringResource(
                StringR.t_booking_detail_rsv_no
            ),
            bookingId.toString(),
            Modifier.testTag("rsvRsvNumArea"),
            icon = IconResource.ImageVector(Icons.Outlined.Copy),
            onIconClick = {
                // The booking id is copied, then the copied message shows in the caller's snackbar host.
                clipboard.setText(AnnotatedString(booking.bookingId.toString()))
                coroutineScope.launch { snackbarHostState.showSnackbar(label) }
            },
        )
        // The related-booking button is considered only when this booking names a related id. Even
        // then it needs both departures, as below.
        if (booking.relatedBookingId != null) {
            // Both sides compare their own first passenger. If either list is empty or lacks a
            // departure date, messageId is null and no button appears.
            val firstPassenger: Passenger? = booking.passengers.firstOrNull()
            val relatedDepartureDate: LocalDateTime? =
                relatedBooking?.passengers?.firstOrNull()?.departureDate
            // Message for the next or the previous related booking
            val messageId: Int? =
                if (firstPassenger?.departureDate != null && relatedDepartureDate != null) {
                    // Example: this departure on 2024-10-02 08:00 and the related one on
                    // 2024-10-03 08:00 gives isBefore true and the first id. The reverse order
                    // gives the second id, and equal times also give the second id.
                    if (firstPassenger.departureDate.isBefore(relatedDepartureDate)) {
                        2131886168
                    } else {
                        2131886167
                    }
                } else {
                    null
                }
            // The button's click is onRelatedClick. In ReservationBusDetailContent that closes,
            // reloads and scrolls back to the top.
            messageId?.let {
                TravelGhostButton(
                    textString = stringResource(it),
                    modifier = Modifier.wrapContentWidth()
                        .padding(top = spacing.medium2)
                        .testTag("rsvBusRelatedMsgBtn"),
                    size = ButtonSize.Default,
                    trailingIcon = IconResource.ImageVector(
                        Icons.Outlined.ChevronRight
                    ),
                    onClick = onRelatedClick
                )
            }
        }
        // Bottom gap before the thick divider that ends the summary.
        Spacer(
            modifier = Modifier.height(spacing.medium3)
        )
    }
}


/**
 * Travel section. Most optional rows bring their own leading divider, so a missing row leaves
 * neither a doubled nor a trailing divider. The rows that are always present are the person count,
 * the price and the refund notice. The context is captured for the two external-link buttons.
 */
@Composable
private fun SectionDetail(booking: Booking, modifier: Modifier = Modifier) {
    val spacing = TravelTheme.spacing
    val context = LocalContext.current
    val numOfMale = booking.numOfMale
    val numOfFemale = booking.numOfFemale
    val numOfChildren = booking.numOfChildren

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.medium2,
                vertical = spacing.medium3
            ).then(modifier)
    ) {
        // Section heading from a fixed string id, styled like the other section headings.
        TravelText(
            text = stringResource(2131886219),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.fillMaxWidth().height(spacing.small2))

        // Each count adds text only when it is above zero. For example, 2 men, 1 woman and 0
        // children give the men and women texts joined by an ideographic space (U+3000). All zeros
        // give an empty value, but the row stays.
        val numOfMaleText =
            if (numOfMale > 0)
                stringResource(R.string.tbsfw_rstl_rsvdt_person_count).replace("number" to numOfMale)
            else ""
        val numOfFemaleText =
            if (numOfFemale > 0)
                stringResource(R.string.tbsfw_rstl_rsvdt_person_count_women).replace("number" to numOfFemale)
            else ""

        val numOfChildrenText =
            if (numOfChildren > 0)
                // The children text uses the plural resource with the count as its quantity, so
                // its wording follows the count. The men and women texts use plain strings.
                pluralStringResource(
                    R.plurals.tbsfw_rstl_rsvdt_person_children_count,
                    numOfChildren
                ).replace("number" to numOfChildren)
            else ""

        val textNumOfPersonsBlock = listOf(numOfMaleText, numOfFemaleText, numOfChildrenText)
            .filter { it.isNotEmpty() }
            .joinToString("\u3000")

        DetailItem(
            stringResource(R.string.tbsfw_rstl_rsvdt_person_number),
            textNumOfPersonsBlock,
            Modifier.testTag("rsvBusPassengerNumberArea")
        )

        val selectedSeatInfo = booking.selectedSeat
        // A seat row appears only for a non-empty seat string, and the text is shown as stored.
        if (!selectedSeatInfo.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_seat_reservation_title),
                selectedSeatInfo,
                Modifier.testTag("rsvBusBusSeatArea")
            )
        }

        TravelDivider(modifier = Modifier.fillMaxWidth())

        // The price row is built by hand, not with DetailItem, because its value is a column of
        // several lines. The title still uses the 116 dp width so it lines up with the other rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelTheme.colors.canvasLow)
                .padding(vertical = spacing.medium1)
        ) {
            TravelText(
                text = stringResource(2131886200),
                modifier = Modifier.width(116.dp),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.width(spacing.medium3))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                val priceLabelModifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("rsvBusPriceLabel")

                // A missing price detail or total shows a formatted zero with the yen symbol at
                // the end, instead of hiding the row.
                TravelText(
                    text = (booking.priceDetail?.bookingTotalPrice ?: Money(BigDecimal(0)))
                        .format(YenSymbolAtEnd),
                    modifier = priceLabelModifier,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall
                )

                // A null unit-price list shows neither the spacer nor any rows. An empty list
                // shows only the spacer. Null entries are removed before the rows are drawn.
                booking.priceDetail?.unitPrice?.filterNotNull()?.let { unitPrices ->
                    Spacer(
                        modifier = Modifier.height(spacing.small3)
                    )
                    // The row tag is built by string concatenation, so a null price type gives a
                    // tag ending in "null". Two entries with the same type get the same tag.
                    unitPrices.forEach { unitPrice ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = spacing.medium2)
                                .testTag("rsvBusUnitPriceItem" + unitPrice.priceType)
                        ) {
                            TravelText(
                                text = unitPrice.priceType ?: "",
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("rsvBusUnitPricePriceTypeLabel"),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.labelMedium
                            )
                            Spacer(modifier = Modifier.width(spacing.medium3))
                            // The formatted price goes in for "price" and the person count for
                            // "number". A missing price becomes 0 and a missing count becomes 0.
                            TravelText(
                                text = stringResource(R.string.tbsfw_rstl_rsvdt_price_count)
                                    .replace(
                                        "price" to (unitPrice.unitPrice ?: Money(BigDecimal(0)))
                                            .format(YenSymbolAtEnd)
                                    ).replace(
                                        "number" to (unitPrice.numOfPerson ?: 0)
                                    ),
                                modifier = Modifier.testTag("rsvBusUnitPriceLabel"),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }
        }

        TravelDivider(modifier = Modifier.fillMaxWidth())
        // The refund notice row is always shown, with both its title and text from fixed strings.
        // Its default padding matches the other rows.
        DetailItem(
            stringResource(R.string.tbsfw_rstl_rsvdt_unit_price_return_notice_title),
            stringResource(R.string.tbsfw_rstl_rsvdt_unit_price_return_notice_text)
        )

        // The awarded-points row appears only when the price detail has a given-point value.
        booking.priceDetail?.bookingGivenPoint?.let { point ->
            TravelDivider(modifier = Modifier.fillMaxWidth())
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TravelTheme.colors.canvasLow)
                    .padding(vertical = spacing.medium1)
            ) {
                TravelText(
                    text = stringResource(2131886156),
                    modifier = Modifier.width(116.dp),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.width(spacing.medium3))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // maxOf keeps the plural quantity at 1 or more. 681 gives 681, and 0 gives 1.
                    // The amount formatted without a symbol then goes in for the "point" key.
                    val givesPointsInfoMessage =
                        pluralStringResource(
                            R.plurals.tbsfw_rstl_rsvdt_given_points,
                            maxOf(point.amount.toInt(), 1)
                        ).replace(
                            "point" to point.format(NoSymbol)
                        )
                    TravelText(
                        text = givesPointsInfoMessage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("rsvBusAwardedPointsLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall
                    )

                    // The caption appears only when the whole part of the amount is above zero. An
                    // amount of 0.5 is cut to 0 and hides it.
                    booking.priceDetail?.pointEligibleAmount?.let { amount ->
                        if (amount.amount.toInt() > 0) {
                            TravelText(
                                text = stringResource(R.string.tbsfw_rstl_rsvdt_applicable_points_caption)
                                    .replace(
                                        "price" to amount.format(YenSymbolAtEnd)
                                    ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("rsvBusAwardedPointsDescriptionLabel"),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }
        }

        val busType = booking.busType
        // Bus type is shown only when it is non-empty.
        if (!busType.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_bus_type),
                busType,
                Modifier.testTag("rsvBusBusTypeArea")
            )
        }

        val tourType = booking.tourType
        val businessType = booking.businessType

        // Tour type starts a block that also holds the terms row and its buttons. Without a tour
        // type none of these appear.
        if (!tourType.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_course_area_bus_type),
                tourType,
                Modifier.testTag("rsvBusBusinessTypeArea"),
                PaddingValues(vertical = spacing.medium2)
            )
            TravelDivider(modifier = Modifier.fillMaxWidth())

            // The when covers every BusinessType and null, so it must be extended if a new value
            // is added. Only TOUR gives notice text. The other cases show the terms row with an
            // empty value.
            val businessTypeValue = when (businessType) {
                BusinessType.TOUR -> stringResource(R.string.tbsfw_rstl_rsvdt_travel_terms_conditions_notice)
                BusinessType.ROUTE, BusinessType.OTA, null -> ""
            }
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_travel_terms_conditions),
                businessTypeValue,
                Modifier.testTag("rsvBusTermsConditionsArea"),
                PaddingValues(top = spacing.medium2, bottom = spacing.medium1)
            )

            // Opens the fixed terms address through an ACTION_VIEW intent on the captured context.
            TravelGhostButton(
                textString = stringResource(2131886252),
                onClick = {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://travel-booking.example/terms/"))
                    )
                },
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag("rsvBusTermsConditionsBtn"),
                size = ButtonSize.Default,
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight)
            )

            // This button needs three things: a non-empty URL, a business type other than ROUTE,
            // and an http or https URL whose host is the one in the pattern, with any labels
            // before it. The sample bookings' URL has a different host, so they never show this
            // button. A ROUTE booking is left out even when the host matches.
            val termsOfTourUrl = booking.termsOfTourUrl
            if (
                    !termsOfTourUrl.isNullOrEmpty() &&
                    businessType != BusinessType.ROUTE &&
                    Pattern.compile("^https?://([A-Za-z0-9-]+\\.)*travel-booking\\.example(/.*)?$")
                        .matcher(termsOfTourUrl).matches()
            ) {
                TravelGhostButton(
                    textString = stringResource(R.string.tbsfw_rstl_rsvdt_check_course_area_info),
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsOfTourUrl)))
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = spacing.medium1)
                        .testTag("rsvBusTermsTourBtn"),
                    size = ButtonSize.Default,
                    trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight)
                )
            }

            // Spacer closing the tour-type block. It adds the gap that the next divider would
            // otherwise butt against.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing.medium2)
            )
        }

        val supplierName = booking.supplierName
        if (!supplierName.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            // The label depends on the business type: TOUR gets one label, and ROUTE, OTA and null
            // share the other.
            val name = when (businessType) {
                BusinessType.TOUR -> stringResource(R.string.tbsfw_rstl_rsvdt_travel_agent)
                BusinessType.ROUTE, BusinessType.OTA, null -> stringResource(R.string.tbsfw_rstl_rsvdt_bus_company)
            }
            val supplierInfo = booking.supplierInfo
            // Supplier info is added in parentheses with no space. Name X with info Y gives
            // "X(Y)", and empty info gives just X.
            val value = if (!supplierInfo.isNullOrEmpty()) {
                listOf(
                    supplierName,
                    "(",
                    supplierInfo,
                    ")"
                ).joinToString("")
            } else {
                supplierName
            }
            DetailItem(
                name,
                value,
                Modifier.testTag("rsvBusSupplierNameArea")
            )
        }

        val driverType = booking.driverType
        if (!driverType.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_driver_type),
                driverType,
                Modifier.testTag("rsvBusDriverTypeArea")
            )
        }

        val travelDistance = booking.travelDistance
        // Only a null distance is skipped. A distance of 0 still gets a row, with 0 in the km
        // template.
        if (travelDistance != null) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_travel_distance),
                stringResource(R.string.tbsfw_rstl_rsvdt_travel_distance_km)
                    .replace(
                        "travelDistance" to travelDistance
                    ),
                Modifier.testTag("rsvBusTravelDistanceArea")
            )
        }

        val estimateTime = booking.estimateTime
        // The estimated time is shown as the stored string, with no parsing or formatting.
        if (!estimateTime.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_required_time),
                estimateTime,
                Modifier.testTag("rsvBusEstimateTimeArea")
            )
        }

        // The row is built only for a non-empty list. Empty names are then removed. For example,
        // ["A", "", "B"] gives A and B joined by the joiner string, a newline, then the fixed
        // second line. A list with only empty names still shows the row, with an empty first line.
        booking.operatingCompanies.let {
            if (!it.isNullOrEmpty()) {
                val companyArray = it.filter { company ->
                    company.isNotEmpty() }

                val operatingCompaniesValue = listOf(
                    companyArray.joinToString(stringResource(R.string.tbsfw_rstl_rsvdt_operating_companies_joiner)),
                    stringResource(R.string.tbsfw_rstl_rsvdt_operating_companies_other_joiner)
                ).joinToString("\n")

                TravelDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                )

                DetailItem(
                    stringResource(R.string.tbsfw_rstl_rsvdt_operating_companies),
                    operatingCompaniesValue,
                    Modifier.testTag("rsvBusOperatingCompaniesArea")
                )
            }
        }

        val insuranceInfo = booking.insuranceInfo
        // Insurance is the last optional row. With no insurance info the section ends at whichever
        // row came before.
        if (!insuranceInfo.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_insurance_info),
                insuranceInfo,
                Modifier.testTag("rsvBusInsuranceInfoArea")
            )
        }
    }
}


/**
 * Public entry point for the private content. isCancellable becomes isPassengerEditable, and
 * isChangeable becomes isSummaryExpanded, which shows the ticket button. onClick becomes onClose,
 * which runs before the scroll back to the top. relatedBooking is required here, while the private
 * function accepts null.
 */
@Composable
fun ShowReservationBusDetailContent(
    reservationInfo: Booking,
    relatedBooking: Booking,
    hostState: SnackbarHostState,
    isCancellable: Boolean,
    isChangeable: Boolean,
    navigationRef: (DefaultWebViewData) -> Unit,
    clickHandler: (String) -> Unit,
    onClick: () -> Unit
) {
    ReservationBusDetailContent(
        booking = reservationInfo,
        relatedBooking = relatedBooking,
        isPassengerEditable = isCancellable,
        isSummaryExpanded = isChangeable,
        onWebViewRequest = navigationRef,
        onPassengerSelected = clickHandler,
        snackbarHostState = hostState,
        onClose = onClick,
    )
}

/**
 * Public wrapper for the top bar. goToShare becomes the action of the mail icon.
 */
@Composable
fun ShowReservationBusDetailTopBar(
    navigateUp: () -> Unit,
    goToShare: () -> Unit,
) {
    ReservationBusDetailTopBar(
        onBack = navigateUp,
        onMenu = goToShare,
    )
}

/**
 * Same data as firstBooking except the display reservation number. With a non-empty number, the
 * summary's dated-departure check can show the ticket notice.
 */
val sampleOutbound: Booking =
    firstBooking.copy(reserveNumForDisplay = "YRP0003509")

/**
 * The return leg with a Canceled status code. Its empty display text gives a CustomCanceled tag
 * with an empty title.
 */
val sampleReservationInfoAlt: Booking =
    secondBooking.copy(reserveNumForDisplay = "YRP0003510", bookingStatusCode = BookingStatusType.Canceled)

/**
 * Public wrapper that shows the booker section for any booking.
 */
@Composable
fun ShowBookerDetail(
    reservationInfo: Booking,
) {
    BookerDetail(
        booking = reservationInfo,
    )
}

/**
 * Unlike HelpDetail, this wrapper requires a non-null business type, so it cannot show the layout
 * without a business-type item.
 */
@Composable
fun ShowHelpDetail(
    businessType: BusinessType,
) {
    HelpDetail(
        businessType = businessType,
    )
}

/**
 * Public wrapper around the cancel-or-change button, which needs no booking.
 */
@Composable
fun ShowCancelWebDetail() {
    CancelWebDetail()
}

/**
 * With TOUR, the first help item uses the TOUR label.
 */
@Composable
fun TestHelpDetailTour() {
    TravelTheme {
        ShowHelpDetail(businessType = BusinessType.TOUR)
    }
}

/**
 * With ROUTE, the first help item uses the other label. The four fixed items are the same as for
 * TOUR.
 */
@Composable
fun TestHelpDetailRoute() {
    TravelTheme {
        ShowHelpDetail(businessType = BusinessType.ROUTE)
    }
}

/**
 * Wraps the cancel button in the theme, since its colors and spacing come from TravelTheme.
 */
@Composable
fun TestCancelWebDetail() {
    TravelTheme {
        ShowCancelWebDetail()
    }
}

/**
 * Builds the same copy as sampleOutbound. The booker section reads only names, phone and email, so
 * the changed reservation number does not affect it.
 */
@Composable
fun TestBookerDetail() {
    TravelTheme {
        ShowBookerDetail(
            reservationInfo =
            firstBooking.copy(reserveNumForDisplay = "YRP0003509"),
        )
    }
}

/**
 * Public wrapper around the payment section.
 */
@Composable
fun ShowPaymentDetail(
    reservationInfo: Booking,
) {
    PaymentDetail(
        detail = reservationInfo,
    )
}

/**
 * Takes only an amount, so the point section can be shown without a booking.
 */
@Composable
fun ShowPointDetail(
    money: Money,
) {
    PointDetail(money)
}

/**
 * Passes true for showTicketButton, so the ticket button is always shown through this wrapper,
 * whatever the payment state is.
 */
@Composable
fun ShowReservationSummary(
    reservationInfo: Booking,
    relatedBooking: Booking,
    hostState: SnackbarHostState,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    onClick: () -> Unit,
) {
    ReservationSummary(
        booking = reservationInfo,
        relatedBooking = relatedBooking,
        showTicketButton = true,
        onWebView = toDefaultWebView,
        snackbarHostState = hostState,
        onRelatedClick = onClick,
    )
}

/**
 * Public wrapper around the travel section.
 */
@Composable
fun ShowSectionDetail(reservationInfo: Booking) {
    SectionDetail(booking = reservationInfo)
}

/**
 * Wraps the travel section in the theme for the booking that is passed in.
 */
@Composable
fun TestSectionDetail(
    testReservationInfo: Booking,
) {
    TravelTheme {
        ShowSectionDetail(testReservationInfo)
    }
}

/**
 * Passes the same booking as the related one. When a related id and a departure date are present,
 * the date is not before itself, so the second message id is chosen.
 */
@Composable
fun TestReservationSummary(testReservationInfo: Booking) {
    TravelTheme {
        ShowReservationSummary(
            reservationInfo = testReservationInfo,
            relatedBooking = testReservationInfo,
            hostState = remember { SnackbarHostState() },
            toDefaultWebView = { },
            onClick = { },
        )
    }
}

/**
 * Shows the payment section for the booking passed in, inside the theme.
 */
@Composable
fun TestPaymentDetail(testReservationInfo: Booking) {
    TravelTheme {
        ShowPaymentDetail(testReservationInfo)
    }
}

/**
 * Amount 3000 in JPY: the plural quantity is 3000, and the formatted amount without a symbol fills
 * the text.
 */
@Composable
fun TestPointDetail() {
    TravelTheme {
        ShowPointDetail(money = Money(amount = BigDecimal(3000L), currency = Currency.getInstance("JPY")))
    }
}

/**
 * A one-element list always takes the single-passenger branch. isGoTo is fixed to true, and the
 * strings from map actions go to callPhoneNumber.
 */
@Composable
fun ShowReservationPassenger(passenger: Passenger, callPhoneNumber: (String) -> Unit) {
    ReservationPassenger(passengers = listOf(passenger), isGoTo = true, navigateTo = callPhoneNumber)
}

/**
 * Indexing with [0] throws for a booking with no passengers.
 */
@Composable
fun TestReservationPassenger(testReservationInfo: Booking) {
    TravelTheme {
        ShowReservationPassenger(testReservationInfo.passengers[0]) { }
    }
}

// Chooses the place-information message matching which of coordinates and emergency contact are present.
fun Passenger.resolveFieldMessageId(): Int? {
    // Only the departure place is read. A null departure place makes all three values null, and
    // the result is null.
    val lat = this.departurePlace?.latitude
    val lng = this.departurePlace?.longitude
    val emergency = this.departurePlace?.emergencyContact

    // The order of the branches matters: both coordinates plus a contact are checked first. For
    // example, coordinates "35.7" and "140.3" with an empty contact give the second id, and one
    // coordinate plus a contact gives the third. Coordinates are checked only for emptiness, not
    // whether they parse, so this notice can appear while the map sheet falls back to its no-map
    // screen.
    return when {
        !lat.isNullOrEmpty() && !lng.isNullOrEmpty() && !emergency.isNullOrEmpty() -> R.string.reservation_result_place_information_area_carling_map_latlon_emergency_contact
        !lat.isNullOrEmpty() && !lng.isNullOrEmpty() -> R.string.reservation_result_place_information_area_carling_map_latlon
        !emergency.isNullOrEmpty() -> R.string.reservation_result_place_information_area_emergency_contact
        else -> null
    }
}
