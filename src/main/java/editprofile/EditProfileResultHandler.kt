/*
 * Turns results returned from the profile sub-edit screens into actions on EditProfileViewModel.
 * Each handler is a function value that reads the current profile from the shared
 * EditProfileState, copies it with the one changed field, and dispatches the copy wrapped in a
 * success data-state change. EditProfileResultHandler acts on user ID and bio results,
 * EditSnsResultHandler only on changed SNS lists, and EditNicknameResultHandler only on nicknames.
 * ForMyReview results return without dispatching in all three, and ProfileUpdateRetry dispatches a
 * retry action in the first and third.
 */
package editprofile

import androidx.compose.runtime.State
import app.review.edit.EditReviewerProfileResult
import app.review.edit.ForMyReview
import app.review.edit.ProfileUpdateRetry
import app.review.edit.Success
import app.review.edit.Bio
import app.review.edit.UserIdResult as UserId
import app.review.edit.SNS as SnsResult
import app.review.edit.Nickname
import profile.edit.ChangeDataState as ChangeDataStateAction
import profile.edit.EditProfileRetryAction
import profile.edit.EditProfileState
import profile.edit.Success as SuccessAction

/**
 * Acts on user ID and bio results and on retries; nickname and SNS results fall into empty
 * branches here.
 */
internal class EditProfileResultHandler(
    private val viewModel: EditProfileViewModel,
    private val editProfileStateDelegate: State<EditProfileState>,
) : (EditReviewerProfileResult) -> Unit {

    override fun invoke(result: EditReviewerProfileResult) {
        // The profile is read once before the branch, so even results that dispatch nothing read
        // the state; each copy below keeps every other field of this snapshot.
        val originalProfile = editProfileStateDelegate.value.profileData.profile
        when (result) {
            is ForMyReview -> return
            is Success -> when (val resultType = result.resultType) {
                is Nickname -> {
                    /* No Process */
                }

                is UserId -> {
                    // User ID results also pass newId, so the state carries the new identifier
                    // next to the updated profile; for example, newUserId "abc" yields a profile
                    // with userId "abc" and newId "abc".
                    viewModel.dispatch(
                        ChangeDataStateAction(
                            SuccessAction(
                                originalProfile.copy(
                                    userId = resultType.newUserId,
                                ),
                                newId = resultType.newUserId,
                            ),
                        ),
                    )
                }

                is Bio -> {
                    // Bio results are dispatched without newId, and only userBio differs from the
                    // snapshot.
                    viewModel.dispatch(
                        ChangeDataStateAction(
                            SuccessAction(
                                originalProfile.copy(
                                    userBio = resultType.newBio,
                                ),
                            ),
                        ),
                    )
                }

                is SnsResult -> {
                    /* No Process */
                }
            }

            is ProfileUpdateRetry -> {
                // A failed profile update is turned into a retry data-state change, with no
                // profile attached.
                viewModel.dispatch(ChangeDataStateAction(EditProfileRetryAction))
            }
        }
    }
}

/**
 * Acts only on SNS results whose isChanged flag is set; every other result, including retry, ends
 * without a dispatch.
 */
internal class EditSnsResultHandler(
    private val viewModel: EditProfileViewModel,
    private val editProfileStateDelegate: State<EditProfileState>,
) : (EditReviewerProfileResult) -> Unit {
    override fun invoke(result: EditReviewerProfileResult) {
        when (result) {
            is ForMyReview -> return

            is Success -> {
                when (val resultType = result.resultType) {
                    is Nickname,
                    is UserId,
                    is Bio,
                    -> {
                        // No Process
                    }

                    is SnsResult -> {
                        // An unchanged SNS list dispatches nothing, so the current state stays as
                        // it is.
                        if (resultType.isChanged) {
                            // The state is read inside the branch, so only a changed SNS result
                            // reads it.
                            val originalProfile = editProfileStateDelegate.value.profileData.profile
                            viewModel.dispatch(
                                ChangeDataStateAction(
                                    SuccessAction(
                                        originalProfile.copy(snsLinks = resultType.snsLinks),
                                    ),
                                ),
                            )
                        }
                    }
                }
            }

            is ProfileUpdateRetry -> return
        }
    }
}

/**
 * Acts on nickname results and retries; the other success kinds fall into an empty branch.
 */
internal class EditNicknameResultHandler(
    private val viewModel: EditProfileViewModel,
    private val editProfileStateDelegate: State<EditProfileState>,
) : (EditReviewerProfileResult) -> Unit {
    override fun invoke(result: EditReviewerProfileResult) {
        when (result) {
            is ForMyReview -> return
            is Success -> {
                when (val resultType = result.resultType) {
                    is Nickname -> {
                        // Read only for nickname results, right before the copy replaces just the
                        // nickname.
                        val originalProfile = editProfileStateDelegate.value.profileData.profile

                        viewModel.dispatch(
                            ChangeDataStateAction(
                                SuccessAction(originalProfile.copy(nickname = resultType.newNickname)),
                            ),
                        )
                    }

                    is Bio,
                    is UserId,
                    is SnsResult,
                    -> {
                        // No Process
                    }
                }
            }

            is ProfileUpdateRetry -> {
                // Unlike EditSnsResultHandler, a retry result is forwarded here as a retry action.
                viewModel.dispatch(ChangeDataStateAction(EditProfileRetryAction))
            }
        }
    }
}
