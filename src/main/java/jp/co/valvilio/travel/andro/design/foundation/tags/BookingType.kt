/*
 * Pairs each reservation kind with a string resource id and an outlined icon, read through
 * stringRes and icon.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Airplane
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Car
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.DayTrip
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.DynamicPackage
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.OverseasHotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Train

/**
 * Kind of a reservation, as TravelReservationTypeTag labels it: the label's string and the icon.
 * UNKNOWN draws no tag.
 */
enum class BookingType(val stringRes: Int, val icon: ImageVector) {
    Domestic(R.string.travel_reservation_type_domestic, Icons.Outlined.Hotel),
    DayUse(R.string.travel_reservation_type_day_use, Icons.Outlined.DayTrip),
    DomesticDp(R.string.travel_reservation_type_domestic_dp, Icons.Outlined.DynamicPackage),
    RentalCar(R.string.travel_reservation_type_rental_car, Icons.Outlined.Car),
    Bus(R.string.travel_reservation_type_bus, Icons.Outlined.Bus),
    OverseasHotel(R.string.travel_reservation_type_overseas_hotel, Icons.Outlined.OverseasHotel),
    /**
     * Airplane is referenced directly from the outlined icon package rather than through
     * Icons.Outlined, and all three air entries share it.
     */
    OverseasAir(R.string.travel_reservation_type_overseas_air, Airplane),
    /**
     * Both dynamic-package kinds, domestic and overseas, share the DynamicPackage icon.
     */
    OverseasDp(R.string.travel_reservation_type_overseas_dp, Icons.Outlined.DynamicPackage),
    DomesticJR(R.string.travel_reservation_type_domestic_jr, Icons.Outlined.Train),
    DomesticANA(R.string.travel_reservation_type_domestic_ana, Airplane),
    DomesticJAL(R.string.travel_reservation_type_domestic_jal, Airplane),
    /**
     * 0 is not a valid Android resource id, so stringRes must not be resolved for UNKNOWN. The
     * Hotel icon only fills the required constructor parameter.
     */
    UNKNOWN(0, Icons.Outlined.Hotel),
}
