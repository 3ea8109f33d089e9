package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 평론가 프로필 편집 결과
 * @param resultType [EditProfileResult] 사용자 프로필 편집 결과
 * */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditReviewerProfileResultArgs.Success")
data class Success(
    val resultType: EditProfileResult
) : EditReviewerProfileResult
