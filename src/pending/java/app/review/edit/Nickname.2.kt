package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileResultType.Nickname")
data class Nickname(
    val newNickname: String,
) : EditProfileResult
