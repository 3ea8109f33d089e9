package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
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
    @Contextual
    val displayDate: LocalDate,
    val isNew: Boolean,
    val isPinned: Boolean
) : Parcelable
