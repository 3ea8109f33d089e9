/*
 * Rebuilds an AccomodationExperience sub-tab from a parcel by reading two nullable strings and
 * then an int flag.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable

class AccomodationExperienceCreator: Parcelable.Creator<ProviderDetailOverViewSubTabBar.AccomodationExperience> {
    override fun createFromParcel(parcel: Parcel): ProviderDetailOverViewSubTabBar.AccomodationExperience {
        return ProviderDetailOverViewSubTabBar.AccomodationExperience(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<ProviderDetailOverViewSubTabBar.AccomodationExperience?> {
        return arrayOfNulls(size)
    }
}
