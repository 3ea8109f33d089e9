/*
 * Holds the reviewer profile fields a user can edit, serializable through the kotlinx plugin, with
 * a shared EMPTY instance for use before real data exists.
 */
package app.review.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import review.responses.ReviewProfileMedia
import review.responses.ReviewProfileSns

/**
 * No property has a default, so every key, including the nullable ones, must be present when
 * decoding.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.models.ReviewerEditableProfile")
data class ReviewerEditableProfile(
    val profileAvatar: ReviewProfileMedia?,
    val coverImage: ReviewProfileMedia?,
    val nickname: String?,
    val userBio: String?,
    val snsLinks: List<ReviewProfileSns>?,
    val isAgeAndGenderVisible: Boolean,
    val userId: String,
) {
    companion object {
        /**
         * Media, bio and links are null and age and gender are visible, but nickname is non-null.
         */
        val EMPTY = ReviewerEditableProfile(
            profileAvatar = null,
            coverImage = null,
            nickname = "\ufe0f",
            userBio = null,
            snsLinks = null,
            isAgeAndGenderVisible = true,
            userId = ""
        )
    }
}
