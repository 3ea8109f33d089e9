package app.reservation.ui

import X.L6_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.reservation.data.Booking
import app.reservation.data.BusinessType
import app.reservation.data.Passenger
import app.reservation.passenger.ChipFilterState
import java.math.BigDecimal
import java.util.Currency
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ShowReservationBusDetailContent(
    reservationInfo: Booking,
    relatedBooking: Booking,
    hostState: L6_2,
    isCancellable: Boolean,
    isChangeable: Boolean,
    navigationRef: (String) -> Unit,
    clickHandler: (String) -> Unit,
    onClick: () -> Unit
) {
    // The wrapper's parameter names differ from the callee's: navigationRef becomes
    // toDefaultWebView and clickHandler becomes callPhoneNumber.
    ReservationBusDetailContent(
        reservationInfo = reservationInfo,
        relatedBooking = relatedBooking,
        isCancellable = isCancellable,
        isChangeable = isChangeable,
        toDefaultWebView = navigationRef,
        callPhoneNumber = clickHandler,
        hostState = hostState,
        onClick = onClick,
    )
}

@Composable
fun ShowReservationBusDetailTopBar(
    navigateUp: () -> Unit,
    goToShare: () -> Unit,
) {
    ReservationBusDetailTopBar(
        navigateUp = navigateUp,
        goToShare = goToShare,
    )
}

val sampleOutbound: Booking =
    Booking(bookNo = "YRP0003509", showCertificate = false, sections = listOf(Section(section = 1, naviUrl = "https://www.example.com/"), Section(section = 2, naviUrl = "https://www.example.com/")), hasNoShowPossibility = true, hasRemindItem = false, hasCertificate = true)

val sampleReservationInfoAlt: Booking =
    Booking(bookNo = "YRP0003510", showCertificate = false, sections = listOf(Section(section = 1, naviUrl = "https://www.example.com/", isWebView = true), Section(section = 2, naviUrl = "https://www.example.com/")), isCanceled = true, hasNoShowPossibility = true, hasRemindItem = false, hasCertificate = true)

@Composable
fun ShowBookerDetail(
    reservationInfo: Booking,
) {
    BookerDetail(
        reservationInfo = reservationInfo,
    )
}

@Composable
fun ShowHelpDetail(
    businessType: BusinessType,
) {
    HelpDetail(
        businessType = businessType,
    )
}

@Composable
fun ShowCancelWebDetail() {
    CancelWebDetail()
}

@Composable
fun TestHelpDetailTour() {
    TravelTheme {
        ShowHelpDetail(businessType = BusinessType.TOUR)
    }
}

@Composable
fun TestHelpDetailRoute() {
    TravelTheme {
        ShowHelpDetail(businessType = BusinessType.ROUTE)
    }
}

@Composable
fun TestCancelWebDetail() {
    TravelTheme {
        ShowCancelWebDetail()
    }
}

@Composable
fun TestBookerDetail() {
    TravelTheme {
        ShowBookerDetail(
            reservationInfo =
            Booking(bookNo = "YRP0003509", showCertificate = false, sections = listOf(Section(section = 1, naviUrl = "https://www.example.com/"), Section(section = 2, naviUrl = "https://www.example.com/")), hasNoShowPossibility = true, hasRemindItem = false, hasCertificate = true),
        )
    }
}

@Composable
fun ShowPaymentDetail(
    reservationInfo: Booking,
) {
    PaymentDetail(
        reservationInfo = reservationInfo,
    )
}

@Composable
fun ShowPointDetail(
    money: Money,
) {
    PointDetail(money)
}

@Composable
fun ShowReservationSummary(
    reservationInfo: Booking,
    relatedBooking: Booking,
    hostState: L6_2,
    toDefaultWebView: (String) -> Unit,
    onClick: () -> Unit,
) {
    // Cancellation is always shown as allowed here, whatever the booking says.
    ReservationSummary(
        reservationInfo = reservationInfo,
        relatedBooking = relatedBooking,
        isCancellable = true,
        toDefaultWebView = toDefaultWebView,
        hostState = hostState,
        onClick = onClick,
    )
}

@Composable
fun ShowSectionDetail(reservationInfo: Booking) {
    SectionDetail(reservationInfo = reservationInfo)
}

@Composable
fun TestSectionDetail(
    testReservationInfo: Booking,
) {
    TravelTheme {
        ShowSectionDetail(testReservationInfo)
    }
}

@Composable
fun TestReservationSummary(testReservationInfo: Booking) {
    TravelTheme {
        // The same booking fills both reservationInfo and relatedBooking.
        ShowReservationSummary(
            reservationInfo = testReservationInfo,
            relatedBooking = testReservationInfo,
            hostState = remember { L6_2() },
            toDefaultWebView = { },
            onClick = { },
        )
    }
}

@Composable
fun TestPaymentDetail(testReservationInfo: Booking) {
    TravelTheme {
        ShowPaymentDetail(testReservationInfo)
    }
}

@Composable
fun TestPointDetail() {
    TravelTheme {
        // A whole-yen amount of 3000 in JPY.
        ShowPointDetail(money = Money(price = BigDecimal(3000L), currencyCode = Currency.getInstance("JPY")))
    }
}

@Composable
fun ShowReservationPassenger(passenger: ChipFilterState, callPhoneNumber: (String) -> Unit) {
    // The passenger section always renders expanded here.
    ReservationPassenger(passenger = passenger, isExpanded = true, callPhoneNumber = callPhoneNumber)
}

@Composable
fun TestReservationPassenger(testReservationInfo: Booking) {
    TravelTheme {
        // Throws if the booking has no passengers, since index 0 is read directly.
        ShowReservationPassenger(testReservationInfo.passengers[0]) { }
    }
}

// Chooses the place-information message matching which of coordinates and emergency contact are present.
fun Passenger.resolveFieldMessageId(): Int? {
    // A null departurePlace makes all three values null, so the result is null.
    val lat = this.departurePlace?.latitude
    val lng = this.departurePlace?.longitude
    val emergency = this.departurePlace?.emergencyContact

    // Branches run from most to least specific, so the combined message must stay first; otherwise
    // the coordinates-only message would win whenever an emergency contact is also present.
    return when {
        !lat.isNullOrEmpty() && !lng.isNullOrEmpty() && !emergency.isNullOrEmpty() -> R.string.reservation_result_place_information_area_carling_map_latlon_emergency_contact
        // Coordinates count only when both latitude and longitude are non-empty; either one alone
        // falls through to the emergency-contact check.
        !lat.isNullOrEmpty() && !lng.isNullOrEmpty() -> R.string.reservation_result_place_information_area_carling_map_latlon
        !emergency.isNullOrEmpty() -> R.string.reservation_result_place_information_area_emergency_contact
        else -> null
    }
}
