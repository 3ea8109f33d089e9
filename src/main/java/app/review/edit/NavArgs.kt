package app.review.edit

import kotlinx.serialization.Serializable

/**
 * The text-edit arguments of the profile editor (serial name EditProfileNavArgs.TextEdit): the
 * field's initial value and how it is shown and checked. Written from its implementations
 * (NickNameArgs, BioArgs, UserId, SNSLink) and their readers.
 */
@Serializable
sealed interface NavArgs {
    val initialValue: String
    val headerLabelRes: Int
    val placeHolderLabelRes: Int
    val singleLine: Boolean
    val maxLength: Int
    val minLength: Int
    val showClearTextButton: Boolean
}
