package app.reservation.ui

import androidx.compose.ui.graphics.vector.ImageVector
import app.reservation.data.ServiceType
import mapper.toBookingType

/**
 * Declared nowhere in the tree; written from the reservation list (ReservationScreen2): the
 * service-type chips offered above the list, each with its kind's label and icon; a tapped chip
 * (its label and icon) gives back its service type.
 */
enum class ReservationFilter(val serviceType: ServiceType) {
    DOMESTIC(ServiceType.DOMESTIC),
    DAY_USE(ServiceType.DAY_USE),
    DOMESTIC_DP(ServiceType.DOMESTIC_DP),
    RENTAL_CAR(ServiceType.RENTAL_CAR),
    BUS(ServiceType.BUS),
    OVERSEAS_HOTEL(ServiceType.OVERSEAS_HOTEL),
    OVERSEAS_AIR(ServiceType.OVERSEAS_AIR),
    OVERSEAS_DP(ServiceType.OVERSEAS_DP),
    JRDP(ServiceType.JRDP),
    DOMESTIC_ANA(ServiceType.DOMESTIC_ANA),
    DOMESTIC_JAL(ServiceType.DOMESTIC_JAL);

    val labelRes: Int get() = serviceType.toBookingType().stringRes

    val icon: ImageVector get() = serviceType.toBookingType().icon

    companion object {
        /** The service type of a tapped chip, found by its label. */
        fun serviceTypeOf(chip: Pair<Int, ImageVector?>): ServiceType = entries.first { it.labelRes == chip.first }.serviceType
    }
}
