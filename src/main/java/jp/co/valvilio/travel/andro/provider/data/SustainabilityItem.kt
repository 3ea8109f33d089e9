/*
 * Describes one sustainability item; JSON without a category decodes as OTHER_INITIATIVES, while
 * id, name and items must be present.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SustainabilityItem(
    val id: Long,
    val category: SustainabilityCategory = SustainabilityCategory.OTHER_INITIATIVES,
    val name: String,
    val items: List<String>
) : Parcelable
