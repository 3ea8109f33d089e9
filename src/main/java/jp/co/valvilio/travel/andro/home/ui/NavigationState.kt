/*
 * Marks where a navigation to the search filter screen came from. Each variant is a parcelable,
 * serializable singleton, so it can pass through a Bundle or serialized data and is matched by
 * identity in a when.
 */
package jp.co.valvilio.travel.andro.home.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class NavigationState : Parcelable {
    /** 初期値 */
    @Serializable
    @Parcelize
    data object Initial : NavigationState()

    /** アプリ起動時 */
    @Serializable
    @Parcelize
    data object FromAppLaunch : NavigationState()

    /** 一覧/地図 -> 検索Filter画面 */
    @Serializable
    @Parcelize
    data object FromListOrMap : NavigationState()

    /** トップ画面 -> 検索Filter画面 */
    @Serializable
    @Parcelize
    data object FromTopFilterPage : NavigationState()

    /** その他 */
    @Serializable
    @Parcelize
    data object FromOtherScreens : NavigationState()
}
