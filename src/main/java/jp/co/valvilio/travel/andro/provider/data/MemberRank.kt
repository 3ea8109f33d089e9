package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Membership rank of a member-rank benefit. Written from its callers (only the values they name); parcelled by name, as
 * provider.data.ParcelableCreator reads it (valueOf(readString())).
 */
@Serializable
enum class MemberRank : Parcelable {
    MEMBER_RANK_PLATINUM, MEMBER_RANK_DIAMOND;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberRank> = object : Parcelable.Creator<MemberRank> {
            override fun createFromParcel(parcel: Parcel): MemberRank = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<MemberRank?> = arrayOfNulls(size)
        }
    }
}
