package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.navigation.compose.NavRoute
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.util.R as UtilR
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar

// Daily plan composables: the itinerary, travel schedule, car, hotel, meal and infant
// rows of a reservation.
internal object DailyPlanItems {
    @Composable
    private fun DpInfantItem(modifier: Modifier = Modifier) {
        // The caller's modifier is applied after the full width and horizontal padding, so it
        // cannot remove that inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2)
                .then(modifier)
        ) {
            TravelDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = TravelTheme.spacing.small2)
            )
            TravelText(
                text = stringResource(UtilR.string.infant_or_free_infant_unadjusted),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = TravelTheme.spacing.medium1),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium
            )
        }
    }

    @Composable
    private fun DpItineraries(
        booking: DpBooking,
        onNavigate: (NavRoute) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The test tag comes after the caller's modifier, so this area keeps the tag whatever the
        // caller passes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = TravelTheme.spacing.medium3)
                .then(modifier)
                .testTag("rsvDpItinerariesArea")
        ) {
            TravelText(
                text = stringResource(UtilR.string.reservation_travel_daily_plan_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TravelTheme.spacing.medium2),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TravelTheme.spacing.medium2)
            )
            // ticketReissued is nullable, so a null value hides the banner the same as false. The
            // banner shows only for JAL bookings.
            if (booking.ticketReissued == true && booking.agent == Carrier.JAL) {
                TravelNotificationBannerError(
                    style = BannerStyle.MediumPadded,
                    text = stringResource(UtilR.string.reservation_message_ticket_reissued)
                )
            }
            // Two lines: the day count, with "DayCount" replaced by tourDays, then the start and
            // end dates joined by "～".
            val travelSchedule = listOf(
                replace(stringResource(UtilR.string.tour_day_count), "DayCount" to booking.tourDays),
                booking.tourStartDate.format(longDateWithDayOfWeek) + "～" + booking.tourEndDate.format(longDateWithDayOfWeek)
            ).joinToString("\n")
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    )
            ) {
                DpDetailItem(
                    title = stringResource(UtilR.string.tour_travel_schedule),
                    modifier = Modifier.testTag("rsvDpTravelScheduleArea"),
                    detail = travelSchedule
                )
            }
            // Carried across days so that a car rented on one day can show its return row on a
            // later day; it stays null until some day has a car.
            var previousItineraryCar: ItineraryCar? = null
            // An empty list becomes null and nulls are dropped, so nothing is drawn for a null or
            // empty list. A list of only nulls gives an empty list, and then no rows are drawn
            // either.
            val itineraries = booking.itineraries?.takeIf { it.isNotEmpty() }?.filterNotNull()
            itineraries?.forEachIndexed { index, itinerary ->
                    val date = itinerary.date
                    val dateText = date?.format(longDateWithDayOfWeek).orEmpty()

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(TravelTheme.spacing.medium2)
                    )

                    // The tag carries the formatted date, which is empty when the itinerary has no
                    // date.
                    TravelText(
                        text = dateText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = TravelTheme.spacing.medium2)
                            .background(color = TravelTheme.colors.canvasHigh, shape = RectangleShape)
                            .padding(all = TravelTheme.spacing.small3)
                            .testTag(replaceOne("rsvDpItinerariesDateLabel{content}", dateText)),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Start
                    )

                    // 同日帰着便（直前の車情報を使用）
                    val returnDate = previousItineraryCar?.returnDate
                    val returnCarCompanyName = previousItineraryCar?.carCompanyName
                    val returnOffice = previousItineraryCar?.returnOffice
                    // Compares calendar dates only, so a return at any hour of this day counts.
                    // The row also needs a non-empty company name; without a date on either side
                    // nothing is shown.
                    val isReturnCarShown = returnDate != null
                        && date != null
                        && returnDate.toLocalDate().isEqual(date.toLocalDate())
                        && !returnCarCompanyName.isNullOrEmpty()
                    if (isReturnCarShown) {
                        val returnTime = returnDate.format(nonZeroPaddedLocalTimeWithoutSeconds)
                        val returnTimeDetailText = "$returnCarCompanyName/$returnOffice / $returnTime" +
                            " " + stringResource(UtilR.string.tour_return)
                        DpCarItem(
                            isArrive = true,
                            text = returnTimeDetailText,
                            onClick = {
                                previousItineraryCar?.let { onNavigate(NavRoute.CarDetail(it, booking)) }
                            },
                            modifier = Modifier.testTag(
                                replaceOne(
                                    "rsvDpItinerariesReturnCarArea{content}",
                                    returnTimeDetailText
                                )
                            )
                        )
                    }

                    // Updated only after the return check above, so a car rented today is never
                    // matched as returning today. A day without a car keeps the earlier car, so a
                    // return several days later still matches.
                    if (itinerary.itineraryCar != null) {
                        previousItineraryCar = itinerary.itineraryCar
                    }

                    DpItineraryAirsItem(
                        itinerary = itinerary,
                        carrier = booking.agent,
                        modifier = Modifier.testTag(
                            replaceOne("rsvDpItinerariesAirArea{content}", dateText)
                        )
                    )

                    // Index 0 is checked first, so a one-day itinerary (where 0 is also lastIndex)
                    // gets only the first-day message. Days in between get no message.
                    val message = when (index) {
                        0 -> {
                            if (itinerary.itineraryCar != null) {
                                ItineraryMessage(
                                    stringResource(UtilR.string.tour_message_go_by_shinkansen),
                                    stringResource(UtilR.string.tour_message_have_a_good_trip)
                                )
                            } else {
                                ItineraryMessage(
                                    stringResource(UtilR.string.tour_message_go_by_shinkansen),
                                    stringResource(UtilR.string.tour_message_have_a_good_rest)
                                )
                            }
                        }

                        itineraries.lastIndex -> {
                            // The last day gets the "stay healthy" text only when it has no rented
                            // car and no return row; otherwise it gets "see you again".
                            if (itinerary.itineraryCar == null && !isReturnCarShown) {
                                ItineraryMessage(
                                    stringResource(UtilR.string.tour_message_return_by_shinkansen),
                                    stringResource(UtilR.string.tour_message_stay_healthy)
                                )
                            } else {
                                ItineraryMessage(
                                    stringResource(UtilR.string.tour_message_return_by_shinkansen),
                                    stringResource(UtilR.string.tour_message_see_you_again)
                                )
                            }
                        }

                        else -> null
                    }

                    // The tag falls back to the day index when the message text is null.
                    message?.let {
                        DpMessageItem(
                            message = it,
                            modifier = Modifier.testTag(
                                replaceOne(
                                    "rsvDpItinerariesMessageArea{content}",
                                    it.message ?: index.toString()
                                )
                            )
                        )
                    }

                    // The rent row is drawn only when the company name is non-empty.
                    val carCompanyName = itinerary.itineraryCar?.carCompanyName
                    val rentOffice = itinerary.itineraryCar?.rentOffice
                    val rentDate = itinerary.itineraryCar?.rentDate
                    if (!carCompanyName.isNullOrEmpty()) {
                        val rentTimeDetailText = "$carCompanyName" +
                            "/$rentOffice" +
                            " / ${rentDate?.format(nonZeroPaddedLocalTimeWithoutSeconds)}" +
                            " ${stringResource(UtilR.string.tour_rent)}"
                        DpCarItem(
                            isArrive = false,
                            text = rentTimeDetailText,
                            onClick = {
                                itinerary.itineraryCar?.let { onNavigate(NavRoute.CarDetail(it, booking)) }
                            },
                            modifier = Modifier.testTag(
                                replaceOne(
                                    "rsvDpItinerariesCarArea{content}",
                                    rentTimeDetailText
                                )
                            )
                        )
                    }

                    // Only the last day shows the hotel details.
                    val shouldShowNonAdjustedCardAndHotelName =
                        index == itineraries.lastIndex

                    DpHotelItem(
                        itinerary = itinerary,
                        isDetailVisible = shouldShowNonAdjustedCardAndHotelName,
                        onClick = {
                            itinerary.hotel?.let { onNavigate(NavRoute.HotelDetail(it)) }
                        },
                        modifier = Modifier.testTag(
                            replaceOne(
                                "rsvDpItinerariesHotelArea{content}",
                                itinerary.hotel?.hotelName ?: index.toString()
                            )
                        )
                    )
                    DpMealsItem(
                        itinerary = itinerary,
                        modifier = Modifier.testTag(
                            replaceOne(
                                "rsvDpItinerariesMealArea{content}",
                                index.toString()
                            )
                        )
                    )
                    // Infant note after the last day when the booking includes any infants
                    if (index == itineraries.lastIndex &&
                        (booking.infantWFNum > 0 || booking.infantUnnecessaryNum > 0 || booking.freeInfantNum > 0)
                    ) {
                        DpInfantItem()
                    }
                }
        }
    }
}
