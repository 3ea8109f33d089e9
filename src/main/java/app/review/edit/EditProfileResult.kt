package app.review.edit

import kotlinx.serialization.Serializable

/**
 * What one profile edit changed (serial name EditProfileResultType): Nickname, Bio, UserId or SNS.
 * Written from its implementations.
 */
@Serializable
sealed interface EditProfileResult : java.io.Serializable
