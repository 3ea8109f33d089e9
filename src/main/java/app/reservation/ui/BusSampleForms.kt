package app.reservation.ui

import app.reservation.data.Passenger
import app.reservation.data.Place
import app.reservation.data.PriceDetail
import app.reservation.data.UnitPrice
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.currency.Money

// The forms the bus detail's sample bookings (firstBooking, secondBooking) are written in: the same data under the
// names those samples use.

/** A leg: [departureTime] and [arrivalTime] are its departureDate and arrivalDate. */
internal fun Passenger(departureTime: LocalDateTime?, arrivalTime: LocalDateTime?, departurePlace: Place?, arrivalPlace: Place?) =
    Passenger(departureDate = departureTime, arrivalDate = arrivalTime, departurePlace = departurePlace, arrivalPlace = arrivalPlace)

/** A stop: [name], [tel] and [information] are its placeName, emergencyContact and memo. */
internal fun Place(name: String, latitude: String?, longitude: String?, tel: String?, information: String?) =
    Place(placeName = name, latitude = latitude, longitude = longitude, emergencyContact = tel, memo = information)

/** A price detail: the total, the points given ([amountSpentPayment]), the point-eligible amount ([priceSummary]) and the unit prices. */
internal fun PriceDetail(totalPrice: Money?, amountSpentPayment: Money?, priceSummary: Money?, prices: List<UnitPrice?>?) =
    PriceDetail(bookingTotalPrice = totalPrice, bookingGivenPoint = amountSpentPayment, pointEligibleAmount = priceSummary, unitPrice = prices)
