package mapper

import app.reservation.data.ServiceType
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingType

/**
 * Declared only in pending app/motion/BaseEncoder.kt, on other ServiceType names; written here on
 * the build's ServiceType with the same mapping (the list's filter chips read its label and icon).
 */
fun ServiceType.toBookingType(): BookingType =
    when (this) {
        ServiceType.DOMESTIC -> BookingType.Domestic
        ServiceType.DAY_USE -> BookingType.DayUse
        ServiceType.DOMESTIC_DP -> BookingType.DomesticDp
        ServiceType.RENTAL_CAR -> BookingType.RentalCar
        ServiceType.BUS -> BookingType.Bus
        ServiceType.OVERSEAS_HOTEL -> BookingType.OverseasHotel
        ServiceType.OVERSEAS_AIR -> BookingType.OverseasAir
        ServiceType.OVERSEAS_DP -> BookingType.OverseasDp
        ServiceType.DOMESTIC_ANA -> BookingType.DomesticANA
        ServiceType.DOMESTIC_JAL -> BookingType.DomesticJAL
        ServiceType.JRDP -> BookingType.DomesticJR
        ServiceType.UNKNOWN -> BookingType.UNKNOWN
    }
