/*
 * One news entry inside a Theme, with the same content fields as YadoNewsListItem but no display
 * date, new flag or pinned flag.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ThemeYadoNews(
    val id: Int,
    val title: String,
    val content: String,
    val plan: YadoNewsPlan?,
    val room: YadoNewsRoom?,
    val media: List<YadoNewsMedia>?,
    val tags: List<YadoNewsTag>?
) : Parcelable
