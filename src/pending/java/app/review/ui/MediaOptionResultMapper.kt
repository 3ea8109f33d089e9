/*
 * Turns an API result for a review user's profile into the UserProfileViewState the profile screen
 * renders. A failure reports its error through the view model's showError and yields a default
 * state. The one exception is a client request error whose body parses as a list of error
 * responses with the withdrawn-account code first; that yields a withdrawn state and shows no
 * error. A success trims the text fields, keeps only SNS links with a known platform, sorts them,
 * and formats the counts as display strings.
 */
package app.review.ui

import app.result.ApiResults
import app.review.responses.ErrorCode
import review.responses.ErrorResponse
import review.responses.ReviewUserProfile
import app.review.responses.SnsPlatformType
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.toFormattedStringOrDash
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class MediaOptionResultMapper(private val viewModel: UserProfileViewModel) {

    suspend operator fun invoke(result: ApiResults.Result<ReviewUserProfile>): UserProfileViewState {
        return when (result) {
            is ApiResults.Failure -> handleFailure(result)
            is ApiResults.Success -> handleSuccess(result)
        }
    }

    private fun handleFailure(result: ApiResults.Failure): UserProfileViewState {
        val error = result.error
        // Only client request errors carry a body worth decoding; every other error falls through
        // to the generic showError below.
        if (error is TravelError.Network.ClientRequestError) {
            try {
                // A body that is not a JSON array of ErrorResponse, or an empty array that makes
                // first() throw, ends in the catch and is shown as a plain error.
                val errors = Json.decodeFromString(ListSerializer(ErrorResponse.serializer()), error.body.toString())
                // Only the first error's code decides the outcome.
                return when (errors.first().code) {
                    ErrorCode.UserAccountWithdrawn -> UserProfileViewState(isWithdrawn = true)

                    else -> {
                        viewModel.showError(result.error)
                        UserProfileViewState()
                    }
                }
            } catch (e: Exception) {
                viewModel.showError(error)
                return UserProfileViewState()
            }
        }

        viewModel.showError(error)

        return UserProfileViewState()
    }

    private fun handleSuccess(result: ApiResults.Success<ReviewUserProfile>): UserProfileViewState {
        val data = result.data

        // A null link list is treated as empty, so the profile simply shows no links.
        val listToFilter = data.snsLinks ?:listOf()
        val socialList = buildList {
            listToFilter.forEach {
                // Links whose platform is UNKNOWN are dropped, and every other platform is kept.
                when(it.platform) {
                    SnsPlatformType.UNKNOWN -> {}
                    else -> add(it)
                }
            }
        }

        // A null nickname or bio becomes an empty string, and null view and like counts become 0
        // before the Long-to-Int conversion and formatting.
        return UserProfileViewState(
            nickname = data.nickname?.trim() ?: "",
            coverImage = data.coverImage,
            profileImage = data.profileAvatar,
            userBio = data.userBio?.trim() ?: "",
            isAgeAndGenderVisible = data.isAgeAndGenderVisible,
            snsLinks = socialList.sortedBy { it.platform },
            reviewCount = data.reviewCount.toInt().toFormattedStringOrDash(),
            viewCount = (data.viewCount ?: 0L).toInt().toFormattedStringOrDash(),
            likeCount = (data.likeCount ?: 0L).toInt().toFormattedStringOrDash(),
            isEditable = data.isEditable,
        )
    }

}
