/*
 * Holds one fixed ReservationCarDetail containing a single CarBooking, built when
 * ReservationSamples is first accessed. Its three date-times are parsed with
 * slashSeparatedDateAndTime. Its charges are Money values: a zero car charge in JPY and a total of
 * 9291 given as a BigDecimal.
 */
package app.reservation.data

import java.math.BigDecimal
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.slashSeparatedDateAndTime
import jp.co.valvilio.travel.andro.currency.Money

object ReservationSamples {
    val SAMPLE = ReservationCarDetail(
        body = ResponseBody(
            listOf(
                CarBooking(
                    orderDate = LocalDateTime.parse("2024/03/21 11:49:57", slashSeparatedDateAndTime),
                    carLoanDate = LocalDateTime.parse("2024/07/26 10:00", slashSeparatedDateAndTime),
                    carReturnDate = LocalDateTime.parse("2024/07/27 17:00", slashSeparatedDateAndTime),
                    carCharge = Money(0.0, "JPY"),
                    totalCharge = Money(BigDecimal(9291))
                )
            )
        )
    )
}
