package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileNavArgs.TextEdit.UserId")
data class UserId(
    override val initialValue: String,
) : NavArgs {
    override val headerLabelRes: Int = StringRes.no_name
    override val placeHolderLabelRes: Int = StringRes.id_input_hint
    override val singleLine: Boolean = true
    override val maxLength: Int = 30
    override val minLength: Int = 5
    override val showClearTextButton: Boolean = true
}
