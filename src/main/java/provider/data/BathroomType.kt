package provider.data

import kotlinx.serialization.Serializable

/** Written from its callers (room models of the provider and booking-step APIs): the values they name. */
@Serializable
enum class BathroomType { BATH_TOILET, SHOWER_TOILET, BATH, SHOWER, TOILET, NO_BATH_TOILET }
