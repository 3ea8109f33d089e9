/*
 * Serializable user identity with nullable email, name and fId.
 */
package app.profile.models

import kotlinx.serialization.Serializable

@Serializable
data class MinimalUserInfo(
    val email: String?,
    val name: String?,
    val fId: String?,
)
