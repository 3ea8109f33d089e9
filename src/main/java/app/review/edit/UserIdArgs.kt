/*
 * Serializable text-edit arguments for the user ID. Only the initial value comes from the caller.
 * The header, input hint, single-line input, clear button and length bounds of 3 and 20 are fixed,
 * and it is encoded under a fixed serial name.
 */
package app.review.edit

import kotlinx.serialization.SerialName
import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileNavArgs.TextEdit.UserId")
data class UserIdArgs(
    override val initialValue: String,
) : NavArgs {
    override val headerLabelRes: Int = R.string.string_7f120313
    override val placeHolderLabelRes: Int = R.string.id_input_hint
    override val singleLine: Boolean = true
    override val maxLength: Int = 20
    override val minLength: Int = 3
    override val showClearTextButton: Boolean = true
}
