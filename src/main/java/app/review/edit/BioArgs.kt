package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 自己紹介文
 * @param initialValue 初期値
 * @property headerLabelRes ヘッダー文字列リソースID
 * @property placeHolderLabelRes プレースホルダー文字列リソースID
 * @property singleLine 単一行入力か否か
 * @property showClearTextButton テキストクリアボタン表示可否
 * @property maxLength 最大文字数
 * @property minLength 最小文字数
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileNavArgs.TextEdit.Bio")
data class BioArgs(
    override val initialValue: String,
) : NavArgs {
    override val headerLabelRes: Int = 2131886854
    override val placeHolderLabelRes: Int = 2131886855
    /**
     * Bio input is multi-line, capped at 200 characters, may be left empty, and shows no clear
     * button.
     */
    override val singleLine: Boolean = false
    override val maxLength: Int = 200
    override val minLength: Int = 0
    override val showClearTextButton: Boolean = false

    /**
     * toString labels the value as Bio, not BioArgs.
     */
    override fun toString(): String = "Bio(initialValue=$initialValue)"
}
