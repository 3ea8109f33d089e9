package app.rpc.args

import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name is independent of this class's own package.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.GuestSelectionResultArgs")
data class GuestSelectionResultArgs(
    val guests: Guests,
)
