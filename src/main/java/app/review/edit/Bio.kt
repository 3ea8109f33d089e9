/*
 * Serializable edit result holding the new bio text, encoded under a fixed serial name.
 */
package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.EditProfileResultType.Bio")
data class Bio(
    val newBio: String,
) : EditProfileResult
