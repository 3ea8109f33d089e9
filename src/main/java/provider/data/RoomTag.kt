package provider.data

import kotlinx.serialization.Serializable

/** Written from its callers (room models of the provider and booking-step APIs): the values they name. */
@Serializable
enum class RoomTag { INTERNET, JACUZZI, CORNER, OUTER_BATH, VILLA, RIVER_VIEW, MOUNTAIN_VIEW, LAKE_VIEW, OCEAN_VIEW, NIGHT_VIEW, HIGHER_FLOOR, BIDET, WITH_PETS, TWO_MORE_ROOMS }
