package app.provider.review

import accommodation.status.model.DateLimits
import accommodation.status.model.DateRange2
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.YearMonthSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate
import java.time.YearMonth

/**
 * 口コミ情報 model
 *
 * @property id 口コミID
 * @property stayDate 宿泊日 YYYY-MM
 * @property postDate 投稿日 YYYY-MM-DD
 * @property reviewer 投稿者情報
 * @property reviewScore 各項目の評価点
 * @property medias 画像 urls
 * @property plan プラン名
 * @property room 部屋名
 * @property comment コメント
 * @property reply 回答
 * @property replyDate 回答日 YYYY-MM-DD
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.provider.data.network.ProviderReviewItem")
data class ProviderReviewItem(
    val id: Long,
    val companion: DateLimits = DateLimits.UNKNOWN,
    val objective: DateRange2 = DateRange2.UNKNOWN,
    @Serializable(with = YearMonthSerializer::class)
    val stayDate: YearMonth?,
    @Serializable(with = LocalDateSerializer::class)
    val postDate: LocalDate?,
    val reviewer: ProviderReviewer?,
    val reviewScore: ProviderReviewScore,
    @SerialName("media")
    val medias: List<ProviderReviewMedia>?,
    val plan: ProviderReviewPlan?,
    val room: ProviderReviewRoom?,
    val comment: String?,
    val reply: String?,
    @Serializable(with = LocalDateSerializer::class)
    val replyDate: LocalDate?,
) {
    /**
     * Builds a review with id 0 and with media, plan, room, comment, reply and reply date all
     * null; only the date limits, range, dates, reviewer and scores come from the caller. The
     * generated serializer reads and writes through the primary constructor's properties, so an
     * item made here is encoded with id 0 and those null fields.
     */
    constructor(
        companion: DateLimits,
        objective: DateRange2,
        stayDate: YearMonth?,
        postDate: LocalDate?,
        reviewer: ProviderReviewer?,
        reviewScore: ProviderReviewScore,
    ) : this(
        0,
        companion,
        objective,
        stayDate,
        postDate,
        reviewer,
        reviewScore,
        null,
        null,
        null,
        null,
        null,
        null
    )
}
