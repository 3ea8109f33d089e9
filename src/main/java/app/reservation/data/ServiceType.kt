package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Declared nowhere in the tree; written from its callers (list filter chips, card kinds, the
 * serializers choosing a reservation class). The names are the serviceType strings of the list.
 */
@Serializable
enum class ServiceType {
    DOMESTIC, DAY_USE, RENTAL_CAR, BUS, DOMESTIC_DP, OVERSEAS_HOTEL, OVERSEAS_AIR, OVERSEAS_DP, JRDP, DOMESTIC_ANA, DOMESTIC_JAL, UNKNOWN
}
