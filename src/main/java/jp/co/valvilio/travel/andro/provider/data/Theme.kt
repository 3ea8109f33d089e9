/*
 * A titled theme grouping ThemeYadoNews entries; its description and entry list may each be null.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Theme(
    val id: Int,
    val title: String,
    val description: String?,
    val yadoNewsList: List<ThemeYadoNews>?
) : Parcelable
