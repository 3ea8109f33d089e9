package provider.data

import kotlinx.serialization.Serializable

/** Written from its callers (room models of the provider and booking-step APIs): the values they name. */
@Serializable
enum class RoomType { JAPANESE, WESTERN, JAPANESE_WESTERN, SINGLE, DOUBLE, TWIN, TRIPLE, QUAD, SUITE, UNKNOWN }
