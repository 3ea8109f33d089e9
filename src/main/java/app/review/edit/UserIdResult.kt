package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 아이디 변경 결과
 * @param newUserId 변경된 아이디
 * */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileResultType.UserId")
data class UserIdResult(
    val newUserId: String
) : EditProfileResult
