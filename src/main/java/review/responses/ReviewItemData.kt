package review.responses

import app.review.media.ReviewStatus
import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

/**
 * 個別の口コミ情報を格納するデータクラス。
 *
 * 口コミのID、v1の口コミID、タイトル、コメント、匿名投稿かどうか、いいね済みかどうか、自分の口コミか、閲覧数、いいね数、口コミのステータス、非表示理由、投稿日時、提供者情報、予約情報、
 * 総合スコア、ユーザー情報、返信リスト、評価項目リスト、質問リスト、メディアリストを含みます。
 *
 * @property id 口コミのID。
 * @property v1ReviewId v1の口コミID。
 * @property title 口コミのタイトル。
 * @property comment 口コミの本文。
 * @property isAnonymous 匿名レビューかどうか。
 * @property isLiked ユーザーが「いいね」を押したかどうか。
 * @property isSelfReview 自分の口コミかどうか。
 * @property viewCount 閲覧数
 * @property likeCount 「いいね」数
 * @property status 口コミのステータス
 * @property hideReason 非表示理由。
 * @property postDateTime 投稿日時。
 * @property provider 提供者情報。
 * @property reservation 予約情報。
 * @property overallScore 総合スコア。
 * @property author ユーザー情報。
 * @property replies 返信のリスト。
 * @property scores 評価項目のリスト。
 * @property questions 質問のリスト。
 * @property media メディアリスト。
 */
@Serializable(with = ReviewItemDataSerializer::class)
data class ReviewItemData(
    val id: String,
    val v1ReviewId: String = "",
    val title: String = "",
    val comment: String = "",
    val isAnonymous: Boolean,
    val isLiked: Boolean = false,
    val isSelfReview: Boolean = false,
    val viewCount: Int = 0,
    val likeCount: Int = 0,
    val status: ReviewStatus = ReviewStatus.UNKNOWN,
    val hideReason: String?,
    val postDateTime: ZonedDateTime?,
    val provider: ReviewProvider,
    val reservation: ReviewReservation,
    val overallScore: Int,
    val author: ReviewUserProfile,
    val replies: List<ReviewReply>?,
    val scores: List<ReviewCategoryRating>,
    val questions: List<ReviewCategoryRating>,
    val media: List<ReviewMedia>?
) {
    /**
     * Positions match the element indices in ReviewItemDataSerializer. Entries 9 and 16 to 19 must
     * stay non-null because the serializer asserts them with !!. A null entry marks an element
     * whose serializer is chosen in ReviewItemDataSerializer instead. The serializer wraps entries
     * 16 and 19 as nullable, since replies and media may be null.
     */
    companion object {
        // 要素ごとのシリアライザ（組み込みで足りる要素は null）
        val childSerializers = arrayOf<KSerializer<*>?>(
            null, null, null, null, null, null, null, null, null, serializer<ReviewStatus>(), null, null, null, null, null, null, ListSerializer(
                ReviewReply.serializer()
            ), ListSerializer(ReviewCategoryRatingSerializer), ListSerializer(ReviewCategoryRatingSerializer), ListSerializer(
                ReviewMedia.serializer()
            )
        )
    }
}
