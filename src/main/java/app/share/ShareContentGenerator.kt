/*
 * Turns booking records into plain-text share messages: a Booking, a DpBooking (as a full summary
 * or as a flight-only itinerary), a CarBooking, a Booking3 summary and a list of Seats. Each
 * public builder makes its own StringBuilder, appends labelled lines in a fixed order from string
 * resources read through the Context, and returns the text; no state is kept between calls.
 * Placeholders in resource strings are filled with the `replace(key to value)` extension, and
 * money values are rendered by `format` with either a trailing-yen or a no-symbol style.
 * buildHotelBookingText delegates its per-passenger time lines to buildPassengerTimesText, and
 * buildDpBookingText delegates its meal lines to buildSegmentText.
 */
package app.share

import android.content.Context

import java.math.BigDecimal
import java.util.Locale

import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.localTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeekAndTime
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeekHourOfDayMinuteOfHour
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeekNoSpace
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.NoSymbol
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd

import app.reservation.data.Agent
import app.reservation.data.Booking
import app.reservation.data.BusinessType
import app.reservation.data.DpBooking
import app.reservation.data.CarBooking
import app.reservation.data.Booking3
import app.reservation.data.Passenger

import app.reservation.ui.toAbsoluteCarsUrl

import app.reservation.data.Seats

import logging.Logger3

/**
 * Builds the plain-text messages used when sharing booking details.
 */
class ShareContentGenerator(private val context: Context) {

    /**
     * Writes one "label:value" line. The value goes through StringBuilder.append(Any?), so a null
     * value is written as the text null. Within this class only the PNR line of buildDpBookingText
     * reaches this version, through `this.`; the other builders that need such a helper declare
     * local ones that shadow it.
     */
    private fun appendLabelValue(builder: StringBuilder, labelResId: Int, value: Any?) {
        builder.append(context.getString(labelResId)).append(":").append(value).append("").append("\n")
    }

    /**
     * Reads the first two characters as hours and the next two as minutes, so "0930" becomes
     * "09:30"; input shorter than four characters throws StringIndexOutOfBoundsException.
     * buildDpBookingText uses this member through ::formatTimeString.
     */
    private fun formatTimeString(time: String): String =
        time.substring(0, 2) + ":" + time.substring(2, 4)

    /**
     * Sections are written in this order: headline with booking id and status, contact details,
     * reservation block, business info, then fee details. Most optional lines are skipped when
     * their value is null or empty, while check-in, passenger times, dates, counts, used points
     * and payment method are always written.
     */
    fun buildHotelBookingText(info: Booking): String {
        val sb = StringBuilder()
        // Alias of the context; plain strings are read with getString on it, and the point
        // formatter is read through its resources.
        val res = context

        sb.append(res.getString(R.string.share_booking_headline))
        sb.append(res.getString(R.string.share_space))
        sb.append(info.bookingId).append("\n")
        sb.append(res.getString(R.string.share_booking_status_prefix))
        sb.append(info.bookingStatusForDisplay).append("\n\n")

        val ownerName = info.firstName + " " + info.lastName
        if (ownerName.isNotEmpty()) {
            sb.append(res.getString(R.string.share_representative_name))
            sb.append(ownerName).append("\n")
        }

        val tel = info.contactTelNo
        if (tel.isNotEmpty()) {
            sb.append(res.getString(R.string.share_contact_tel))
            sb.append(tel).append("\n")
        }

        val email = info.email
        if (email.isNotEmpty()) {
            sb.append(res.getString(R.string.common_email_title))
            sb.append(res.getString(R.string.share_space))
            sb.append(email).append("\n")
        }

        sb.append("\n<").append(res.getString(R.string.share_reservation_tag))
            .append(">").append(res.getString(R.string.share_space)).append("\n")

        sb.append(res.getString(R.string.share_checkin_prefix))
        // The check-in date comes from the first passenger's departureDate. With no passengers or
        // a null date, append writes the text null on this line.
        val checkInDate = info.passengers.firstOrNull()?.departureDate?.format(longDateWithDayOfWeek)
        sb.append(checkInDate).append("\n")

        sb.append(res.getString(R.string.share_departure_time_prefix))
        // Passing true selects departure time and place; the returned text holds one entry per
        // passenger, and each entry after the first starts on a new line.
        sb.append(buildPassengerTimesText(info.passengers, true)).append("\n")

        sb.append(res.getString(R.string.share_arrival_time_prefix))
        sb.append(buildPassengerTimesText(info.passengers, false)).append("\n")

        sb.append(res.getString(R.string.share_nights_shown_text))
        sb.append(res.getString(R.string.share_space))
        // bookingDate is turned into a start-of-day date-time before it is formatted with the same
        // formatter used for the passenger date.
        val stayDate = info.bookingDate?.atStartOfDay()?.format(longDateWithDayOfWeek)
        sb.append(stayDate).append("\n")

        sb.append(res.getString(R.string.agent_text_female))
        sb.append(res.getString(R.string.share_space))
        // The adult count is the sum of male and female counts, e.g. 2 + 1 fills the "number"
        // placeholder with "3".
        sb.append(res.getString(R.string.fallback_count_text).replace("number" to (info.numOfMale + info.numOfFemale).toString()))
            .append("\n")

        sb.append(res.getString(R.string.share_child_label_text))
        sb.append(res.getString(R.string.share_space))
        sb.append(res.getString(R.string.fallback_count_text).replace("number" to info.numOfChildren))
            .append("\n")

        val priceDetail = info.priceDetail
        // The room total is written only when both priceDetail and its bookingTotalPrice are
        // present, with the yen symbol after the amount.
        priceDetail?.bookingTotalPrice?.let { price ->
            sb.append(res.getString(R.string.room_common_total_price))
            sb.append(res.getString(R.string.share_space))
            sb.append(price.format(YenSymbolAtEnd)).append("\n")
        }

        // Given points are formatted without a symbol and placed into the "point" placeholder of
        // the point formatter string.
        priceDetail?.bookingGivenPoint?.let { point ->
            sb.append(res.getString(R.string.share_rakuten_point_prefix))
            sb.append(res.resources.getString(R.string.rakuten_point_formatter)
                .replace("point" to point.format(NoSymbol)))
                .append("\n")
        }

        sb.append("\n")
        sb.append(res.getString(R.string.share_business_info))
        sb.append("\n")

        // Unlike the neighbouring lines, the brand name follows its label directly, with no
        // share_space in between.
        if (!info.brandName.isNullOrEmpty()) {
            sb.append(res.getString(R.string.common_brandname)).append(info.brandName).append("\n")
        }

        if (!info.busType.isNullOrEmpty()) {
            sb.append(res.getString(R.string.bus_type_text))
            sb.append(res.getString(R.string.share_space))
            sb.append(info.busType).append("\n")
        }

        if (!info.tourType.isNullOrEmpty()) {
            sb.append(res.getString(R.string.tour_type_text))
            sb.append(res.getString(R.string.share_space))
            sb.append(info.tourType).append("\n")
        }

        if (!info.supplierName.isNullOrEmpty()) {
            // Whenever supplierName is non-empty, businessType must be non-null, or the !! throws
            // NullPointerException. OTA gets the OTA-name label and every other business type gets
            // the address-prefix label.
            when (info.businessType!!) {
                BusinessType.OTA -> {
                    sb.append(res.getString(R.string.share_ota_name))
                    sb.append(res.getString(R.string.share_space))
                }

                else -> {
                    sb.append(res.getString(R.string.share_address_prefix))
                    sb.append(res.getString(R.string.share_space))
                }
            }
            // supplierInfo is always written in parentheses after the name; when it is null the
            // parentheses contain the text null.
            sb.append("${info.supplierName}(${info.supplierInfo})").append("\n")
        }

        info.travelDistance?.let { distance ->
            sb.append(res.getString(R.string.share_distance_label))
            sb.append(res.getString(R.string.share_space))
            sb.append(distance.toString()).append("\n")
        }

        if (!info.estimateTime.isNullOrEmpty()) {
            sb.append(res.getString(R.string.share_time_label))
            sb.append(info.estimateTime).append("\n")
        }

        sb.append("\n")
        sb.append(res.getString(R.string.share_fee_details)).append("\n")

        // The formatted total is checked with isNullOrEmpty, so the line is skipped both for a
        // null totalPrice and for an empty formatted result.
        val totalPrice = info.totalPrice?.format(YenSymbolAtEnd)
        if (totalPrice.isNullOrEmpty().not()) {
            sb.append(res.getString(R.string.share_total_reservation_price))
            sb.append(totalPrice).append("\n")
        }

        // A missing pointUsing becomes a zero Money, so the used-points line is always written,
        // e.g. null shows the formatter filled with zero.
        val pointUsing = info.pointUsing ?: Money(BigDecimal(0))
        sb.append(res.getString(R.string.share_used_points))
        sb.append(res.resources.getString(R.string.rakuten_point_formatter)
            .replace("point" to pointUsing.format(NoSymbol)))
            .append("\n")

        val balanceDue = info.balanceDue?.format(YenSymbolAtEnd)
        if (balanceDue.isNullOrEmpty().not()) {
            sb.append(res.getString(R.string.share_total_payment))
            sb.append(balanceDue).append("\n")
        }

        sb.append(res.getString(R.string.share_payment_method_text))
        // The payment method line is written even when paymentType is null.
        sb.append(info.paymentType).append("\n")

        info.totalGivenPoint?.let { given ->
            sb.append(res.getString(R.string.share_rakuten_point_acquired))
            sb.append(res.resources.getString(R.string.rakuten_point_formatter)
                .replace("point" to given.format(NoSymbol)))
                .append("\n")
        }

        return sb.toString()
    }

    /**
     * Writes title, booking id, status, passenger breakdown and booking date, then confirmation
     * codes chosen by agent, the PNR, the tour period and dates, the undeleted members, a
     * day-by-day itinerary, and finally a disclosure line stamped with the API response time. The
     * text ends without a trailing newline.
     */
    fun buildDpBookingText(info: DpBooking): String {
        // This local helper uses " : " as separator and shadows the class-level helper inside this
        // function; the PNR line calls `this.appendLabelValue` to get the plain ":" form.
        fun appendLabelValue(sb: StringBuilder, resId: Int, value: Any?) {
            sb.append(context.getString(resId)).append(" : ").append(value).append('\n')
        }

        val sb = StringBuilder()
        sb.append(context.getString(R.string.share_title))
        sb.append('\n')

        appendLabelValue(sb, R.string.flight_bab, info.bookingId)

        appendLabelValue(sb, R.string.share_booking_status_prefix, info.bookingStatus)

        val passengerText = StringBuilder()
        val adultCount = info.totalAdultNum
        val childCount = info.totalChildNum
        val infantCount = info.totalInfantNum
        // The total is always written, and the bracketed breakdown only when it is above zero,
        // each category only when its own count is above zero. For 2 adults, 0 children and 1
        // infant this gives the total text for 3, then " (" adult:2-text, a space, infant:1-text
        // and ")".
        val passengerCount = adultCount + childCount + infantCount
        passengerText.append(context.getString(R.string.fallback_count_text).replace("number" to passengerCount))
        if (passengerCount > 0) {
            passengerText.append(" (")
            if (adultCount > 0) {
                passengerText.append(context.getString(R.string.adult_attribute_caption)).append(":")
                    .append(context.getString(R.string.fallback_count_text).replace("number" to adultCount))
            }
            if (childCount > 0) {
                passengerText.append(" ").append(context.getString(R.string.child_attribute_caption)).append(":")
                    .append(context.getString(R.string.fallback_count_text).replace("number" to childCount))
            }
            if (infantCount > 0) {
                passengerText.append(" ").append(context.getString(R.string.infant_attribute_caption)).append(":")
                    .append(context.getString(R.string.fallback_count_text).replace("number" to infantCount))
            }
            passengerText.append(")")
        }
        appendLabelValue(sb, R.string.flight_passenger_count, passengerText.toString())

        sb.append(context.getString(R.string.booked_date)).append(" : ")
            .append(info.bookingDate.format(longDateWithDayOfWeekNoSpace)).append('\n')

        // The raw agent value is mapped by Agent.of; a null result is handled in the same branch
        // as the two RAKUTEN variants. The when used at the PNR line is an expression and must
        // stay exhaustive, so a new Agent value needs a branch there too.
        val agent = Agent.of(info.agent)
        val members = info.members
        val availableKey = info.confirmKey
        when (agent) {
            Agent.TERMINAL -> {
                if (!members.isNullOrEmpty()) {
                    // head is true when the first member has no ticket number. The header then
                    // uses the confirmation-code label, and otherwise the ticket notice label.
                    val head = members.firstOrNull()?.ticketNo.isNullOrEmpty()
                    sb.append(
                        if (head) {
                            context.getString(R.string.flight_details_confirmationCode)
                        } else {
                            context.getString(R.string.flight_details_ticket_notice)
                        },
                    ).append(" ").append(":").append(" ").append('\n')
                    var hasTicketNo = false
                    var hasTicketNoReturn = false
                    // For each member a ticket number takes priority and skips the rest. Next
                    // comes an outbound and return key pair filled into a two-argument string,
                    // then a single confirmKey; a member with none of these produces no line.
                    for (member in members) {
                        val ticketNo = member.ticketNo
                        val name = member.name
                        if (!ticketNo.isNullOrEmpty()) {
                            sb.append(name).append(" ").append(":").append(" ")
                                .append(member.ticketNo).append('\n')
                            hasTicketNo = true
                            continue
                        }
                        // These are the member's own keys, not the booking-level confirmKey used
                        // in the other agent branch.
                        val confirmKey = member.confirmKey
                        val confirmKeyReturn = member.confirmKeyReturn
                        if (!confirmKeyReturn.isNullOrEmpty()) {
                            sb.append(name).append(" ").append(":").append(" ")
                                .append(context.getString(R.string.flight_details_expand_can_two, confirmKey, confirmKeyReturn))
                                .append('\n')
                            // Only the outbound-and-return case sets this flag, which later adds
                            // the ticket notice line once after the member list.
                            hasTicketNoReturn = true
                        } else if (!confirmKey.isNullOrEmpty()) {
                            sb.append(name).append(" ").append(":").append(" ")
                                .append(confirmKey).append('\n')
                        }
                    }
                    // The e-ticket note is written once, after all members, when at least one
                    // member had a ticket number.
                    if (hasTicketNo) {
                        sb.append(context.getString(R.string.flight_details_eticketNumber))
                            .append('\n')
                    }
                    if (hasTicketNoReturn) {
                        sb.append(context.getString(R.string.flight_details_ticket_notice))
                            .append('\n')
                    }
                }
            }

            Agent.RAKUTEN_TERMINAL, Agent.RAKUTEN_EXTERNAL_TERMINAL, null -> {
                // Booking-level keys: when a return key exists, both keys are joined with the
                // separator and direction strings from resources; otherwise the outbound key alone
                // is written, and nothing when both are empty.
                val availableKeyRt = info.confirmKeyReturn
                if (!availableKeyRt.isNullOrEmpty()) {
                    val keyRaw = "$availableKey ${context.getString(R.string.niper_two_doto)} " +
                        "$availableKeyRt${context.getString(R.string.ferries_way)}"
                    appendLabelValue(sb, R.string.flight_details_confirmationCode, keyRaw)
                } else if (!availableKey.isNullOrEmpty()) {
                    appendLabelValue(sb, R.string.flight_details_confirmationCode, availableKey)
                }
            }
        }

        val pnrReferenceNo = info.pnrReferenceNo
        if (!pnrReferenceNo.isNullOrEmpty()) {
            // The label differs by agent: TERMINAL uses the airline PNR label, the other agents
            // and null use the grouped-airlines label.
            this.appendLabelValue(
                sb,
                when (agent) {
                    Agent.TERMINAL -> R.string.airline_pnr
                    Agent.RAKUTEN_TERMINAL, Agent.RAKUTEN_EXTERNAL_TERMINAL, null -> R.string.pnr_grouped_airlines
                },
                pnrReferenceNo,
            )
        }

        // tourDays fills the "DayCount" placeholder of the period string.
        val tourDays = context.getString(R.string.travel_period_text)
            .replace("DayCount" to info.tourDays)
        appendLabelValue(sb, R.string.tour_period, tourDays)

        // Start and end dates are joined with " ~ ", followed by a blank line before the member
        // section.
        sb.append(info.tourStartDate.format(longDateWithDayOfWeekNoSpace))
            .append(" ").append("~").append(" ")
            .append(info.tourEndDate.format(longDateWithDayOfWeekNoSpace)).append('\n')
        sb.append('\n').append('\n')

        if (!members.isNullOrEmpty()) {
            sb.append("<").append(context.getString(R.string.booked_user)).append(">").append('\n')

            for (member in members) {
                // Only members whose delete field is null or empty are listed; memberNo fills
                // "Index" and the name, or an empty string, fills "Name".
                if (member.delete.isNullOrEmpty()) {
                    sb.append("[").append(
                        context.getString(R.string.flight_details_groupedAirlines_count_cap)
                            .replace("Index" to member.memberNo.toString()),
                    ).append("]").append('\n')

                    sb.append(" ").append(
                        context.getString(R.string.confirm_item_text)
                            .replace("Name" to (member.name ?: "")),
                    ).append('\n')
                }
            }
        }

        val itineraries = info.itineraries
        if (!itineraries.isNullOrEmpty()) {
            sb.append('\n')
            sb.append(context.getString(R.string.travel_itinerary)).append('\n')
            // Null itinerary entries are dropped here, while the check below compares each item
            // with the first element of the unfiltered list using equals. An item equal to that
            // element gets no leading newline, and every other item does.
            val listItineraries = itineraries.filterNotNull()
            for (item in listItineraries) {
                if (item != itineraries.first()) {
                    sb.append('\n')
                }
                sb.append(context.getString(R.string.date))
                sb.append(item.date?.format(longDateWithDayOfWeekNoSpace))

                // Each non-null air leg writes a flight line only when flightNo is non-empty, and
                // departure and arrival lines only when depAirport is non-empty.
                item.itineraryAirs?.let { airs ->
                    for (air in airs.filterNotNull()) {
                        val flightNo = air.flightNo
                        if (!flightNo.isNullOrEmpty()) {
                            sb.append('\n')
                            sb.append(air.carrierInfo?.carrierLogo).append(" ")
                            sb.append(
                                context.getString(R.string.change_flight_number).replace("flightNumber" to flightNo),
                            ).append('\n')
                        }

                        val depAirport = air.depAirport
                        if (!depAirport.isNullOrEmpty()) {
                            sb.append(depAirport).append(" ")
                            sb.append(
                                context.getString(R.string.time_and_method_change).replace(
                                    "departureTime" to (air.depFltTime?.let(::formatTimeString) ?: ""),
                                ),
                            ).append('\n')

                            // The arrival line has no trailing newline; the next block or meal
                            // segment supplies its own leading newline.
                            sb.append(air.arvAirport).append(" ")
                            sb.append(
                                context.getString(R.string.arrival_time_text).replace(
                                    "arrivalTime" to (air.arvFltTime?.let(::formatTimeString) ?: ""),
                                ),
                            )
                        }
                    }
                }

                // The car block shows the company name, then the rent and return dates inside one
                // pair of parentheses on two lines; returnDate may be null.
                item.itineraryCar?.let { itineraryCar ->
                    sb.append('\n')
                    sb.append(context.getString(R.string.rental_car)).append(" ")
                    sb.append(itineraryCar.carCompanyName).append(" ")
                    sb.append(context.getString(R.string.reservation_check))
                    sb.append('\n')
                    sb.append("(").append(context.getString(R.string.start)).append(" ")
                    sb.append(itineraryCar.rentDate.format(longDateWithDayOfWeekNoSpace)).append('\n')
                    sb.append(context.getString(R.string.end)).append(" ")
                    sb.append(itineraryCar.returnDate?.format(longDateWithDayOfWeekNoSpace)).append(")")
                }

                item.hotel?.let { hotel ->
                    sb.append('\n')
                    sb.append(context.getString(R.string.confirm_hotel_item)).append(" ").append(":").append(" ")
                    sb.append(hotel.hotelName)
                }

                // Each meal call returns an empty string when all three of its values are null, so
                // meals with no data add nothing.
                sb.append(
                    buildSegmentText(
                        context.getString(R.string.meal_breakfast),
                        item.breakfastPlace,
                        item.adultBreakfast,
                        item.childBreakfast,
                        item.infantBreakfast,
                    ),
                )
                sb.append(
                    buildSegmentText(
                        context.getString(R.string.meal_lunch),
                        item.lunchPlace,
                        item.adultLunch,
                        item.childLunch,
                        item.infantLunch,
                    ),
                )
                sb.append(
                    buildSegmentText(
                        context.getString(R.string.meal_dinner),
                        item.dinnerPlace,
                        item.adultDinner,
                        item.childDinner,
                        item.infantDinner,
                    ),
                )

                // Every day entry ends with a newline.
                sb.append('\n')
            }
        }

        // The disclosure text gets the API response date and time in its "ShareDateTime"
        // placeholder and is not followed by a newline.
        sb.append(
            context.getString(R.string.share_group_disclosures)
                .replace("ShareDateTime" to info.apiResponseDate.format(longDateWithDayOfWeekAndTime)),
        )
        return sb.toString()
    }

    /**
     * Lines are grouped into booking header, contact person, rental, return, car details,
     * exemption info, charges and coupons, points, user and driver blocks, each followed by a
     * blank line. Optional telephone, brand, remark, class, option and exemption lines are skipped
     * when null or empty.
     */
    fun buildBookingDetailText(info: CarBooking): String {
        fun appendLabelValue(sb: StringBuilder, resId: Int, value: Any?) {
            sb.append(context.getString(resId)).append(":").append(value).append('\n')
        }

        val sb = StringBuilder()

        appendLabelValue(sb, R.string.car_booking_id, info.bookingId)
        appendLabelValue(sb, R.string.booked_date, info.bookingDate.format(longDateWithDayOfWeek))
        appendLabelValue(sb, R.string.cars_booking_bookedStatus, info.bookingStatusForDisplay)
        sb.append('\n')

        sb.append("<").append(context.getString(R.string.contact_person)).append(">").append(":").append('\n')
        appendLabelValue(sb, R.string.cars_fullname_anotherPerson, info.name)
        // A telephone line is written only when telNo is non-null and non-empty; the rent and
        // return office numbers below follow the same rule.
        info.telNo?.let {
            if (it.isNotEmpty()) {
                appendLabelValue(sb, R.string.cars_telephone, it)
            }
        }
        sb.append('\n')

        appendLabelValue(
            sb,
            R.string.rent_your_car,
            info.rentDate.format(longDateWithDayOfWeekHourOfDayMinuteOfHour),
        )
        appendLabelValue(sb, R.string.represent_place, info.rentOffice)
        info.rentOfficeTel?.let {
            if (it.isNotEmpty()) {
                appendLabelValue(sb, R.string.rentOfficeTelephoneNumber, it)
            }
        }
        sb.append('\n')

        appendLabelValue(
            sb,
            R.string.return_your_car,
            info.returnDate.format(longDateWithDayOfWeekHourOfDayMinuteOfHour),
        )
        appendLabelValue(sb, R.string.return_place, info.returnOffice)
        info.returnOfficeTel?.let {
            if (it.isNotEmpty()) {
                appendLabelValue(sb, R.string.returnOfficeTelephoneNumber, it)
            }
        }
        sb.append('\n')

        // carCampaigeName is shown under the car_brand label when it is non-empty.
        info.carCampaigeName?.let {
            if (it.isNotEmpty()) {
                appendLabelValue(sb, R.string.car_brand, it)
            }
        }
        appendLabelValue(sb, R.string.car_model, info.carType)
        if (info.carRemarks.isNotEmpty()) {
            appendLabelValue(sb, R.string.comment, info.carRemarks)
        }
        if (info.carClass.isNotEmpty()) {
            appendLabelValue(sb, R.string.car_calsss, info.carClass)
        }
        if (info.carOption.isNotEmpty()) {
            appendLabelValue(sb, R.string.cars_rental_option, info.carOption)
        }
        appendLabelValue(sb, R.string.car_plan, info.carTypeDetails)
        sb.append('\n')

        // The exemption block, its absolute URL line and its trailing blank line appear only when
        // the clause is non-empty; the URL line also needs a non-empty URL.
        info.exemptionClause?.let {
            if (it.isNotEmpty()) {
                appendLabelValue(sb, R.string.carofi_info, it)
                info.exemptionClauseUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        appendLabelValue(sb, R.string.exemption_link, url.toAbsoluteCarsUrl())
                    }
                }
                sb.append('\n')
            }
        }

        // Charges are written as they are, with no money formatting applied here.
        appendLabelValue(sb, R.string.rental_charge, info.payCharge)
        appendLabelValue(sb, R.string.total, info.totalCharge)

        // The coupon value is built separately so that its multi-line text can be passed as a
        // single value to the coupon label line.
        val sbCoupon = StringBuilder()
        val usingCoupon = info.couponUsing
        val price = usingCoupon?.amount ?: BigDecimal.ZERO
        val amount = usingCoupon?.format(YenSymbolAtEnd)
        // compareTo is used because BigDecimal equals also compares scale; with compareTo, 0 and
        // 0.00 both count as zero. A zero or missing coupon is written as a literal "0" followed
        // by a fixed character.
        if (price.compareTo(BigDecimal.ZERO) != 0) {
            sbCoupon.append(context.getString(R.string.total))
            sbCoupon.append(amount)
        } else {
            sbCoupon.append("0").append("\u5186")
        }

        // Each coupon adds its name and, when present, its formatted amount, each on its own line
        // under the coupon total.
        val coupons = info.coupons
        if (!coupons.isNullOrEmpty()) {
            for (item in coupons) {
                sbCoupon.append('\n')
                sbCoupon.append(item.name ?: "")
                sbCoupon.append('\n')
                item.amount?.format(YenSymbolAtEnd)?.let { sbCoupon.append(it) }
            }
        }
        appendLabelValue(sb, R.string.coupon, sbCoupon.toString())

        appendLabelValue(sb, R.string.used_point, info.usedPoint)
        appendLabelValue(sb, R.string.remainder, info.balancePrice)
        sb.append('\n')

        appendLabelValue(sb, R.string.accumulated_points, info.rakutenPoint)
        sb.append('\n')

        // The user block repeats name and telNo from the contact block, but writes telNo even when
        // it is null or empty.
        sb.append("<").append(context.getString(R.string.cars_user)).append(">").append('\n')
        appendLabelValue(sb, R.string.cars_fullname, info.name)
        appendLabelValue(sb, R.string.cars_user_telephone, info.telNo)
        appendLabelValue(sb, R.string.rpx_email, info.email)
        appendLabelValue(sb, R.string.cars_passengersAmount, info.personNum)
        sb.append('\n')

        sb.append("<").append(context.getString(R.string.cars_driver)).append(">").append('\n')
        appendLabelValue(sb, R.string.cars_fullname, info.driverName)
        appendLabelValue(sb, R.string.cars_kana, info.driverNameKana)
        appendLabelValue(sb, R.string.cars_driver_telephone, info.driverTelNo)
        sb.append('\n')

        return sb.toString()
    }

    /**
     * The summary holds the title, booking id with booking date, check-in and check-out, guest
     * counts, total price, hotel name and address, a hotelNo-based line, room type and detail, and
     * optional plan name and detail.
     */
    fun buildTravelerShareText(info: Booking3): String {
        fun appendLabelValue(sb: StringBuilder, resId: Int, value: Any?) {
            sb.append(context.getString(resId)).append(":").append(value).append("").append("\n")
        }

        val sb = StringBuilder()
        sb.append(context.getString(R.string.my_hotel_traveler_booking_summary_share_title))
        sb.append("\n\n")
        // Only the id, booking-date and check-in/out lines are inside the try. If one throws, the
        // error is logged, the rest of that part is left out, and the counts and hotel sections
        // are still built.
        try {
            val bookingDateStr = info.bookingDate?.format(longDateWithDayOfWeek)
            val stringBuilder = StringBuilder("(")
            stringBuilder.append(context.getString(R.string.my_hotel_traveler_booking_date))
            stringBuilder.append(": ")
            stringBuilder.append(bookingDateStr)
            stringBuilder.append(")")
            val allBookingId = info.bookingId
            // Two spaces separate the booking id from the parenthesised booking date.
            val bookingDate = "  $stringBuilder"
            sb.append(context.getString(R.string.booking_id))
            sb.append(":")
            sb.append(allBookingId)
            sb.append(bookingDate)
            sb.append("\n")

            // Check-in and check-out dates are formatted with a Japanese-locale copy of the shared
            // formatter; a null date is written as null.
            appendLabelValue(
                sb,
                R.string.confirm_check_in,
                info.checkIn?.format(longDateWithDayOfWeek.withLocale(Locale.JAPANESE)),
            )
            appendLabelValue(
                sb,
                R.string.confirm_departure,
                info.checkOut?.format(longDateWithDayOfWeek.withLocale(Locale.JAPANESE)),
            )
        } catch (e: Exception) {
            // The tag is set on the shared logger instance just before the error is logged.
            Logger3.instance.tag = "ShareContentGenerator"
            Logger3.instance.error(e.message, exception = e)
        }
        // Null counts become 0. getQuantityString picks the plural form by count and also passes
        // it as a format argument, and any literal "{adultCount}" token is then replaced as well,
        // so the resource may use either style; the child count works the same way.
        val adultCount = info.adultNum ?: 0
        val adultCountText = context.resources.getQuantityString(R.plurals.my_hotel_traveler_booking_summary_adult_count, adultCount, adultCount)
        val replacedAdultCountText = adultCountText.replace("{adultCount}", adultCount.toString())
        val childCount = info.childNum ?: 0
        val childCountText = context.resources.getQuantityString(R.plurals.my_hotel_traveler_booking_summary_child_count, childCount, childCount)
        val replacedChildCountText = childCountText.replace("{childCount}", childCount.toString())
        // Adult and child texts are joined with one space, e.g. the adult text for 2 and the child
        // text for 0.
        val numOfAdultsAndChildren = listOf(replacedAdultCountText, replacedChildCountText).joinToString(" ")
        appendLabelValue(sb, R.string.my_hotel_traveler_booking_summary_num_of_adults_and_children, numOfAdultsAndChildren)

        val totalPrice = info.totalCharge?.format(YenSymbolAtEnd)
        if (totalPrice.isNullOrEmpty().not()) {
            appendLabelValue(sb, R.string.my_hotel_traveler_booking_summary_total_price, totalPrice)
        }
        sb.append('\n')

        // Passing an empty value makes this a section header line of the form "label:".
        appendLabelValue(sb, R.string.my_hotel_traveler_booking_summary_hotel, "")
        appendLabelValue(sb, R.string.hotel_name, info.hotelName)
        sb.append(info.address)
        sb.append("\n")
        // hotelNo is appended to a fixed address prefix on its own line.
        sb.append("http://img.travel.example/image/tr/api/if/48xlO/?f_no=")
        sb.append(info.hotelNo)
        sb.append("\n")
        sb.append("\n")
        appendLabelValue(sb, R.string.my_hotel_room, info.roomType)
        sb.append(info.roomTypeDetail)
        sb.append('\n')

        val planName = info.planName
        if (planName.isNullOrEmpty().not()) {
            appendLabelValue(sb, R.string.my_hotel_traveler_booking_summary_plan_name, planName)
        }

        // Carriage returns are removed so Windows-style line ends become single newlines; the
        // check below tests the cleaned text.
        val planDetail = info.planDetail?.replace("\r", "")
        if (planDetail.isNullOrEmpty().not()) {
            appendLabelValue(sb, R.string.my_hotel_traveler_booking_summary_plan_detail, planDetail)
        }

        return sb.toString()
    }

    /**
     * Lists only itinerary days that have air legs. Each day shows its date, then for every leg
     * with a non-empty departure airport a departure line with an optional flight note and an
     * arrival line.
     */
    fun buildFlightItineraryText(info: DpBooking): String {
        // Local copy with the same four-character HHmm rule as the class member, which it shadows
        // in this function.
        fun formatTimeString(time: String): String {
            return time.substring(0, 2) + ":" + time.substring(2, 4)
        }

        val sb = StringBuilder()

        sb.append(context.getString(R.string.flight_itinerary))
        sb.append('\n')
        // items is null only when itineraries is null, and then only the header is returned.
        val items = info.itineraries?.filterNotNull()?.filter { item -> item.itineraryAirs.isNullOrEmpty().not() }
        if (items != null) {
            val size = items.size
            var index = 0
            while (index < size) {
                val item = items[index]
                // Every day after the first is preceded by a blank line.
                if (index != 0) {
                    sb.append('\n')
                }
                sb.append(context.getString(R.string.date))
                sb.append(item.date?.format(longDateWithDayOfWeekNoSpace))
                sb.append('\n')
                item.itineraryAirs?.filterNotNull()?.let { airs ->
                    for (air in airs) {
                        val depAirport = air.depAirport
                        if (!depAirport.isNullOrEmpty()) {
                            sb.append(depAirport).append(" ")
                            sb.append(
                                context.getString(R.string.time_and_method_change).replace(
                                    "departureTime" to (air.depFltTime?.let(::formatTimeString) ?: ""),
                                ),
                            )
                            val flightNo = air.flightNo
                            // When a flight number exists, it is added with the carrier logo in
                            // parentheses and " ⇒ " at the end of the departure line, before the
                            // arrival line.
                            if (flightNo.isNullOrEmpty().not()) {
                                sb.append("(")
                                sb.append(air.carrierInfo?.carrierLogo).append(" ")
                                sb.append(flightNo).append(") ⇒ ")
                            }
                            sb.append('\n')
                            sb.append(air.arvAirport).append(" ")
                            sb.append(
                                context.getString(R.string.arrival_time_text).replace(
                                    "arrivalTime" to (air.arvFltTime?.let(::formatTimeString) ?: ""),
                                ),
                            )
                            sb.append('\n')
                        }
                    }
                }
                index++
            }
        }
        return sb.toString()
    }

    /**
     * Writes the desired-seat header and the representative name, then one line per seat with
     * carrier logo, optional flight number and seat number. A null seats list gives only the first
     * two lines.
     */
    fun buildFlightPassengerText(seats: List<Seats>?, represent: String?): String {
        val sb = StringBuilder()

        sb.append(context.getString(R.string.desired_seat)).append('\n')
        sb.append(context.getString(R.string.confirm_item_text).replace("Name" to (represent ?: ""))).append('\n')
        // seats may be null, and then no seat lines are written.
        seats?.let {
            for (item in it) {
                val flightNo: CharSequence? = item.flightNo
                // The carrier logo is written even when null, as the text null, followed by two
                // spaces.
                sb.append(item.carrierInfo?.carrierLogo).append("  ")

                if (flightNo != null && flightNo.isNotEmpty()) {
                    sb.append(context.getString(R.string.change_flight_number).replace("flightNumber" to flightNo)).append(" ")
                }
                sb.append(context.getString(R.string.seat)).append(":").append(item.seatNo).append('\n')
            }
        }
        return sb.toString()
    }

    // Label with an optional code in parentheses, followed by the non-empty adult, child and infant values.
    fun buildSegmentText(label: String, code: String?, value1: String?, value2: String?, value3: String?): String {
        val sb = StringBuilder()
        // The label line starts as soon as any value is non-null, even if all of them are empty.
        // For ("L", "H", "1", null, "") the result is "\nL(H) : " followed by the adult caption
        // with "1" and a space.
        if (value1 != null || value2 != null || value3 != null) {
            sb.append('\n').append(label)
            if (!code.isNullOrEmpty()) {
                sb.append("(").append(code).append(")")
            }
            sb.append(" : ")
        }
        // Each non-empty value is written after its caption; the child and infant parts also start
        // with a space.
        if (!value1.isNullOrEmpty()) {
            sb.append(context.getString(R.string.adult_attribute_caption)).append(value1).append(" ")
        }
        if (!value2.isNullOrEmpty()) {
            sb.append(" ").append(context.getString(R.string.child_attribute_caption)).append(value2).append(" ")
        }
        if (!value3.isNullOrEmpty()) {
            sb.append(" ").append(context.getString(R.string.infant_attribute_caption)).append(value3).append(" ")
        }
        return sb.toString()
    }

    // One entry per passenger: ordinal label, then departure or arrival time and place.
    // Every entry after the first starts on a new line.
    fun buildPassengerTimesText(passengers: List<Passenger?>?, isDepart: Boolean): String {
        val sb = StringBuilder()
        if (passengers != null) {
            for (i in 0 until passengers.size) {
                // Index 0 uses the first label with no leading newline, indices 1 to 3 use fixed
                // labels, and any later index fills "number" with its own index, e.g. index 5
                // writes "\n", the passengers label and that text with 5.
                val prefix: String = when (i) {
                    0 -> context.getString(R.string.flight_adult)
                    1 -> "\n" + context.getString(R.string.passengers_attribute) + context.getString(R.string.child_attribute_description_car_fares)
                    2 -> "\n" + context.getString(R.string.passengers_attribute) + context.getString(R.string.infant_attribute_description_car_fares)
                    3 -> "\n" + context.getString(R.string.passengers_attribute) + context.getString(R.string.infants_fares)
                    else -> "\n" + context.getString(R.string.passengers_attribute) + context.getString(R.string.hotel_passengers_num_text).replace("number" to i)
                }
                // Entries must be non-null; a null passenger throws NullPointerException at the !!
                // below.
                val passenger = passengers.get(i)
                if (isDepart) {
                    sb.append(prefix)
                    sb.append("(")
                    // Only the time, without seconds, goes in the parentheses, and a null time
                    // leaves them empty. The place name follows directly, and a null place is
                    // written as null.
                    sb.append(passenger!!.departureDate?.format(localTimeWithoutSeconds) ?: "")
                    sb.append(")")
                    sb.append(passenger.departurePlace?.placeName)
                } else {
                    sb.append(prefix)
                    sb.append("(")
                    sb.append(passenger!!.arrivalDate?.format(localTimeWithoutSeconds) ?: "")
                    sb.append(")")
                    sb.append(passenger.arrivalPlace?.placeName)
                }
            }
        }
        return sb.toString()
    }

}
