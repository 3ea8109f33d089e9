/*
 * Groups an optional most recent cancel policy with the full list of policies, and carries them
 * through kotlinx serialization or an Android Parcel. The parcel form is a 0/1 presence flag, then
 * the recent policy if present, then a count, then each CancelPolicy in list order. Each policy is
 * written by CancelPolicy.writeToParcel and read back by its CREATOR.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class CancelPolicies(
    val recentPolicy: CancelPolicy?,
    val fullPolicies: List<CancelPolicy>
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelPolicies) return false

        if (recentPolicy != other.recentPolicy) return false
        if (fullPolicies != other.fullPolicies) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recentPolicy?.hashCode() ?: 0
        result = 31 * result + fullPolicies.hashCode()
        return result
    }

    override fun toString(): String {
        return "CancelPolicies(recentPolicy=$recentPolicy, fullPolicies=$fullPolicies)"
    }

    // region # Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copied to a local val so that the null check smart-casts it.
        val recentPolicy: CancelPolicy? = recentPolicy
        if (recentPolicy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recentPolicy.writeToParcel(dest, flags)
        }

        // Example: with no recent policy and two full policies, this writes 0, then 2, then each
        // policy's three strings in turn.
        dest.apply {
            writeInt(fullPolicies.size)
            fullPolicies.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelPolicies> = object : Parcelable.Creator<CancelPolicies> {
            override fun createFromParcel(parcel: Parcel): CancelPolicies {
                val recentPolicy = if (parcel.readInt() != 0) CancelPolicy.CREATOR.createFromParcel(parcel) else null

                val fullPolicies = ArrayList<CancelPolicy>()
                // The count is read once, when the range is built, before any policy is read.
                for (i in 0 until parcel.readInt()) {
                    fullPolicies.add(CancelPolicy.CREATOR.createFromParcel(parcel))
                }
                return CancelPolicies(
                    recentPolicy = recentPolicy,
                    fullPolicies = listOf<CancelPolicy>().plus(fullPolicies)
                )
            }

            override fun newArray(size: Int): Array<out CancelPolicies?> {
                return arrayOfNulls(size)
            }
        }
    }
    // endregion
}
