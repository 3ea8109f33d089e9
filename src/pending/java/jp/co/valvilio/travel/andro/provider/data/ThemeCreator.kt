/*
 * Rebuilds a Theme sub-tab from a parcel, reading an int, a nullable string and an int flag in
 * that order, with any non-zero flag read as true.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable

class ThemeCreator: Parcelable.Creator<ProviderDetailOverViewSubTabBar.Theme> {
    override fun createFromParcel(parcel: Parcel): ProviderDetailOverViewSubTabBar.Theme {
        return ProviderDetailOverViewSubTabBar.Theme(parcel.readInt(), parcel.readString(), parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<ProviderDetailOverViewSubTabBar.Theme?> {
        return arrayOfNulls(size)
    }
}
