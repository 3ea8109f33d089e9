package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 닉네임 변경 결과
 * @param newNickname 변경된 닉네임
 * */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileResultType.Nickname")
data class Nickname(
    val newNickname: String
) : EditProfileResult
