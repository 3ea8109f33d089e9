/*
 * Wraps an SNSNavArgs value as a serializable navigation argument with a fixed header label
 * resource; unlike the text-edit argument classes it does not implement NavArgs.
 */
package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SNS編集画面の引数
 * @param args SNS
 * @property headerLabelRes ヘッダー文字列リソースID
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileNavArgs.SNS")
data class SnsNavArgs(
    val args: SNSNavArgs,
) {
    val headerLabelRes: Int = 2131886866

    override fun toString(): String = "SNS(args=$args)"
}
