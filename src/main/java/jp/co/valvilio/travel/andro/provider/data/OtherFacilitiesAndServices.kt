/*
 * Collects optional lists of services, extra services, barrier-free items and benefits, together
 * with a MealLocation and an optional extra benefit text. It provides value equality, a check for
 * whether any field has content, and Parcelable support. The parcel holds the fields in
 * declaration order, with the MealLocation's two lists written in the middle by MealLocation
 * itself. createFromParcel reads the same sequence and depends on MealLocation.CREATOR consuming
 * exactly those two lists.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class OtherFacilitiesAndServices(
    val services: List<String>? = null,
    val additionalServices: List<String>? = null,
    val mealLocation: MealLocation = MealLocation(),
    val barrierFree: List<String>? = null,
    val benefits: List<String>? = null,
    val additionalBenefit: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherFacilitiesAndServices) return false

        if (services != other.services) return false
        if (additionalServices != other.additionalServices) return false
        if (mealLocation != other.mealLocation) return false
        if (barrierFree != other.barrierFree) return false
        if (benefits != other.benefits) return false
        if (additionalBenefit != other.additionalBenefit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = services?.hashCode() ?: 0
        result = 31 * result + (additionalServices?.hashCode() ?: 0)
        result = 31 * result + mealLocation.hashCode()
        result = 31 * result + (barrierFree?.hashCode() ?: 0)
        result = 31 * result + (benefits?.hashCode() ?: 0)
        result = 31 * result + (additionalBenefit?.hashCode() ?: 0)
        return result
    }

    fun hasAnyService(): Boolean {
        // Null and empty lists both count as absent, and the meal lists are checked inside
        // mealLocation. additionalBenefit counts as present whenever it is non-null. The method
        // returns false only when every list is null or empty and additionalBenefit is null. For
        // example, a single one-item dinner list alone makes it return true.
        return if (services.isNullOrEmpty() &&
                additionalServices.isNullOrEmpty() &&
                mealLocation.breakfast.isNullOrEmpty() &&
                mealLocation.dinner.isNullOrEmpty() &&
                barrierFree.isNullOrEmpty() &&
                benefits.isNullOrEmpty() &&
                additionalBenefit == null) {
            false
        } else {
            true
        }
    }

    override fun toString(): String {
        return "OtherFacilitiesAndServices(services=$services, additionalServices=$additionalServices, mealLocation=$mealLocation, barrierFree=$barrierFree, benefits=$benefits, additionalBenefit=$additionalBenefit)"
    }

    // region # Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // This order, with mealLocation third, fixes the order that createFromParcel must read
            // in.
            writeStringList(services)
            writeStringList(additionalServices)
            mealLocation.writeToParcel(dest, flags)
            writeStringList(barrierFree)
            writeStringList(benefits)
            // Written with writeString, so a null additionalBenefit reads back as null.
            writeString(additionalBenefit)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherFacilitiesAndServices> = object : Parcelable.Creator<OtherFacilitiesAndServices> {
            // Named arguments are evaluated top to bottom, which matches the order in
            // writeToParcel. Each list is read into a new ArrayList.
            override fun createFromParcel(parcel: Parcel) = OtherFacilitiesAndServices(
                services = ArrayList<String>().apply { parcel.readStringList(this) },
                additionalServices = ArrayList<String>().apply { parcel.readStringList(this) },
                mealLocation = MealLocation.CREATOR.createFromParcel(parcel),
                barrierFree = ArrayList<String>().apply { parcel.readStringList(this) },
                benefits = ArrayList<String>().apply { parcel.readStringList(this) },
                additionalBenefit = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OtherFacilitiesAndServices?>(size)
        }
    }

    // endregion
}
