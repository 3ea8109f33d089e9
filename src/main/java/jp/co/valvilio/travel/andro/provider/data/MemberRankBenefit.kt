/*
 * Ties a MemberRank to an optional list of benefits and an optional coupon benefit, with value
 * equality and Parcelable support. The parcel starts with the rank, as written by MemberRank
 * itself. It then uses 0/1 presence flags so that a null benefits list and a null coupon can be
 * told apart from an empty list. createFromParcel mirrors that sequence and delegates to
 * MemberRank.CREATOR and Benefit.CREATOR.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class MemberRankBenefit(
    val rank: MemberRank,
    val benefits: List<Benefit>?,
    val couponBenefit: Benefit?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberRankBenefit) return false

        if (rank != other.rank) return false
        if (benefits != other.benefits) return false
        if (couponBenefit != other.couponBenefit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rank.hashCode()
        result = 31 * result + (benefits?.hashCode() ?: 0)
        result = 31 * result + (couponBenefit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MemberRankBenefit(rank=$rank, benefits=$benefits, couponBenefit=$couponBenefit)"
    }

    // region # Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        rank.writeToParcel(dest, flags)
        // The flag keeps null distinct from an empty list: null writes 0, while an empty list
        // writes 1 and then a count of 0.
        if (benefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.apply {
                this.writeInt(benefits.size)
                benefits.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        // Example: a rank with two benefits and no coupon writes the rank, then 1, then 2, then
        // both benefits' strings, then 0.
        if (couponBenefit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponBenefit.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberRankBenefit> = object : Parcelable.Creator<MemberRankBenefit> {
            override fun createFromParcel(parcel: Parcel): MemberRankBenefit {
                val rank = MemberRank.CREATOR.createFromParcel(parcel)
                // The first readInt is the presence flag, and the second, inside the range, is the
                // list length.
                val benefits = if (parcel.readInt() != 0) {
                    val list = mutableListOf<Benefit>()
                    for (i in 0 until parcel.readInt()) {
                        list.add(Benefit.CREATOR.createFromParcel(parcel))
                    }
                    // Returns a read-only copy of the filled list.
                    list.toList()
                } else null

                val couponBenefit = if (parcel.readInt() != 0) {
                    Benefit.CREATOR.createFromParcel(parcel)
                } else null

                return MemberRankBenefit(
                    rank = rank,
                    benefits = benefits,
                    couponBenefit = couponBenefit
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MemberRankBenefit>(size)
        }
    }
    // endregion
}
