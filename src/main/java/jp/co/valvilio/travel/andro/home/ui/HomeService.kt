package jp.co.valvilio.travel.andro.home.ui

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Package
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Car
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.DayTrip
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.DynamicPackage
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Flight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.OverseasHotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Attractions
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Camping
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.testtags.HomeTag

/**
 * The services of the home tab's selector (written from its callers, the other home version's HomeContent, and
 * HomeTag's tabs): the hotel search panel, and nine services each opened as a web page, in HomeContent's order. Their
 * pages and titles are the old home's service buttons' (HomeTopBtnsListNewAdapter, the same nine in the same order).
 */
enum class HomeService(@StringRes val titleResId: Int, val url: String, val tag: String, val icon: ImageVector) {
    HOTEL(R.string.home_category_hotel, "", HomeTag.HOME_HOTEL_TAB, Icons.Outlined.Hotel),
    DP(R.string.rakuPackWebViewTitle, "https://trip.example/package/", HomeTag.HOME_DP_TAB, Icons.Outlined.Package),
    RENTAL_CAR(R.string.rentalCarWebViewTitle, "https://trip.example/cars/", HomeTag.HOME_RENTAL_CAR_TAB, Icons.Outlined.Car),
    BUS(R.string.busWebViewTitle, "https://trip.example/bus/", HomeTag.HOME_BUS_TAB, Icons.Outlined.Bus),
    DAY_TRIP(R.string.dayUseWebViewTitle, "https://trip.example/dayuse/", HomeTag.HOME_DAY_TRIP_TAB, Icons.Outlined.DayTrip),
    OVERSEAS_DP(R.string.overseasDpWebViewTitle, "https://trip.example/kaigai_package/", HomeTag.HOME_OVERSEAS_DP_TAB, Icons.Outlined.DynamicPackage),
    OVERSEAS_FLIGHT(R.string.overseasAirWebViewTitle, "https://trip.example/air/", HomeTag.HOME_OVERSEAS_FLIGHT_TAB, Icons.Outlined.Flight),
    OVERSEAS_HOTEL(R.string.overseasHotelWebViewTitle, "https://trip.example/kaigai_hotel/", HomeTag.HOME_OVERSEAS_HOTEL_TAB, Icons.Outlined.OverseasHotel),
    EXPERIENCE(R.string.activitiesPageWebViewTitle, "https://experiences.trip.example/", HomeTag.HOME_EXPERIENCE_TAB, Icons.Outlined.Attractions),
    CAMP_SITE(R.string.campingPageWebViewTitle, "https://camp.trip.example/", HomeTag.HOME_CAMP_SITE_TAB, Icons.Outlined.Camping),
}
