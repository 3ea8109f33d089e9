package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import review.responses.ReviewProfileSns

/**
 * SNS 변경 결과
 * @param snsLinks 변경된 SNS 목록
 * @param isChanged SNS 변경 여부
 * */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileResultType.SNS")
data class SNS(
    val snsLinks: List<ReviewProfileSns>,
    val isChanged: Boolean
) : EditProfileResult
