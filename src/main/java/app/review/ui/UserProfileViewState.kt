/*
 * Holds everything the profile header draws as one immutable value.
 */
package app.review.ui

import review.responses.ReviewProfileMedia
import review.responses.ReviewProfileSns

/**
 * Counts are display strings that default to "-" when unknown; with every default the state is an
 * empty, non-editable profile.
 */
public data class UserProfileViewState(
    val isLoadingInitially: Boolean = false,
    val isFailed: Boolean = false,
    val isWithdrawn: Boolean = false,
    val nickname: String = "",
    val coverImage: ReviewProfileMedia? = null,
    val profileImage: ReviewProfileMedia? = null,
    val userBio: String = "",
    val isAgeAndGenderVisible: Boolean = false,
    val snsLinks: List<ReviewProfileSns> = emptyList(),
    val reviewCount: String = "-",
    val viewCount: String = "-",
    val likeCount: String = "-",
    val isEditable: Boolean = false,
)
