/*
 * Holds an optional receiverHistory list and carries the SerializableMarker tag.
 */
package app.reservation.data

data class Loaded(
    val receiverHistory: List<PresentReservationDetailScreens>?
) : SerializableMarker
