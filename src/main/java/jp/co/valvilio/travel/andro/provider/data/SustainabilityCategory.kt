package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Sustainability
import kotlinx.serialization.Serializable

/**
 * Category of a sustainability initiative. Written from its callers (only the values they name); parcelled by name, as
 * provider.data.ParcelableCreator reads it (valueOf(readString())).
 */
@Serializable
enum class SustainabilityCategory : Parcelable {
    NATURAL, ENERGY, WATER_RESOURCES, WASTE, FOOD, LOCAL_CONTRIBUTION, TRADITION, DIVERSITY, OTHER_INITIATIVES;

    /** The category's icon in the overview's sustainability rows (SustainabilityCategoryDescriptionItem); chosen: the one sustainability icon the design set has, for every category. */
    val icon: ImageVector
        get() = Icons.Outlined.Sustainability

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilityCategory> = object : Parcelable.Creator<SustainabilityCategory> {
            override fun createFromParcel(parcel: Parcel): SustainabilityCategory = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<SustainabilityCategory?> = arrayOfNulls(size)
        }
    }
}
