/*
 * Carries the hotel passed to the accommodation detail destination.
 */
package app.reservation

import jp.co.valvilio.travel.andro.reservation.data.Hotel

data class AccommodationDetailScreenDestinationNavArgs(val accommodationDetail: Hotel)
