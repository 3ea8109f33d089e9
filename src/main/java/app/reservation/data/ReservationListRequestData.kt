/*
 * Serializable list request that carries sort, status filter, service types, offset, limit, period
 * and fIdSession.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class ReservationListRequestData(
    val sort: SortType?,
    val reservationList: ReservationStatus?,
    val offset: Int,
    val limit: Int,
    val serviceType: List<ServiceType>,
    val period: String?,
    val fIdSession: String,
)
