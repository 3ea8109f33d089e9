package app.provider.review

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import provider.data.ProviderMedia
import java.time.LocalDate

/**
 * 口コミトピックの topicsAnnouncement 情報 model
 *
 * @property id お知らせId
 * @property title タイトル
 * @property text 詳細テキスト
 * @property medias 画像 urls
 * @property startDate 日付 YYYY-MM-DD
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.provider.data.network.ProviderTopicAnnouncementItem")
data class ProviderTopicAnnouncementItem(
    val id: Long,
    val title: String,
    val text: String,
    @SerialName("media")
    val medias: List<ProviderMedia>?,
    @Serializable(with = LocalDateSerializer::class)
    val startDate: LocalDate?,
)
