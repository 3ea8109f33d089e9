/*
 * Pairs one Theme with the providerId it belongs to; both fields are required when decoded.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ThemeData(
    val providerId: Long,
    val theme: Theme
) : Parcelable
