package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 내 평론 반영 여부
 * @param newId 변경된 아이디
 * @param isChanged 변경 여부
 * */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditReviewerProfileResultArgs.ForMyReview")
data class ForMyReview(
    val newId: String?,
    val isChanged: Boolean
) : EditReviewerProfileResult
