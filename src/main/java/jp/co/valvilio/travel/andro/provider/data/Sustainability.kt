/*
 * Carries a sustainability section as Parcelable and as kotlinx JSON; only badge has a default, so
 * under default Json settings it alone may be missing from the input.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Sustainability(
    val badge: SustainabilityBadge? = null,
    val description: String?,
    val sustainabilityItems: List<SustainabilityItem>?
) : Parcelable
