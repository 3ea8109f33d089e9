/*
 * Rebuilds a News sub-tab from a parcel: an int flag decides whether a YadoNewsListItem follows,
 * and a final int is turned into a boolean.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcel
import android.os.Parcelable

class NewsCreator: Parcelable.Creator<ProviderDetailOverViewSubTabBar.News> {
    override fun createFromParcel(parcel: Parcel): ProviderDetailOverViewSubTabBar.News {
        return ProviderDetailOverViewSubTabBar.News(
            if (parcel.readInt() == 0) null else YadoNewsListItem.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<ProviderDetailOverViewSubTabBar.News?> {
        return arrayOfNulls(size)
    }
}
