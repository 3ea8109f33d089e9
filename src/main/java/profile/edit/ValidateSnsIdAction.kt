/*
 * Edit-profile action holding an SNS id plus an optional Regex and an optional maximum length.
 */
package profile.edit

import kotlin.text.Regex

internal data class ValidateSnsIdAction(
    val snsId: String,
    val validateRegex: Regex?,
    val maxLength: Int?
) : EditProfileAction
