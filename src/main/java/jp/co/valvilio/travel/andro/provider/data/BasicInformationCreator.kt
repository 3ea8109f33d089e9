/*
 * Rebuilds the single BasicInformation sub-tab instance from a parcel; the int it reads is thrown
 * away and only moves the parcel position before the shared object is returned.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable

class BasicInformationCreator: Parcelable.Creator<ProviderDetailOverViewSubTabBar.BasicInformation> {
    override fun createFromParcel(parcel: Parcel): ProviderDetailOverViewSubTabBar.BasicInformation {
        parcel.readInt()
        return ProviderDetailOverViewSubTabBar.BasicInformation
    }

    override fun newArray(size: Int): Array<ProviderDetailOverViewSubTabBar.BasicInformation?> {
        return arrayOfNulls(size)
    }
}
