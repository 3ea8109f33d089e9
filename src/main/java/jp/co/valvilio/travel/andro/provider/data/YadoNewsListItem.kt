/*
 * A news entry as listed, adding a display date and new and pinned flags to the fields
 * ThemeYadoNews carries; plan, room, media and tags may each be null.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class YadoNewsListItem(
    val id: Int,
    val title: String,
    val content: String,
    val plan: YadoNewsPlan?,
    val room: YadoNewsRoom?,
    val media: List<YadoNewsMedia>?,
    val tags: List<YadoNewsTag>?,
    // The compiled serializer (YadoNewsListItemSerializer) reads it with LocalDateSerializer; no contextual one is registered.
    @Serializable(with = LocalDateSerializer::class)
    val displayDate: LocalDate,
    val isNew: Boolean,
    val isPinned: Boolean
) : Parcelable
