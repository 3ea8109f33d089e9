/*
 * Wraps a guest selection so it can be parcelled or serialized under a fixed serial name.
 */
package app.rpc.args

import android.os.Parcelable
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.GuestSelectionResultArgs")
data class GuestSelectionResultArgs(
    val guests: Guests,
) : Parcelable
