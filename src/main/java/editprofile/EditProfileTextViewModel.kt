/*
 * Holds the editor's state in a MutableStateFlow that starts as Idle with no message, and routes
 * each incoming action. Validation actions replace the state with Idle carrying either an error
 * string resource or null. SNS list actions build a new list and submit it, and SubmitAction
 * submits its own request. Each submission runs in viewModelScope through UpdateProfileLambda,
 * which first sets Loading and then sets success or failure. The (min, max) pair comes from the
 * assisted factory, and the two repositories are read by UpdateProfileLambda.
 */
package editprofile

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import profile.edit.AddSnsLinksAction
import profile.edit.DeleteSnsLinksAction
import editprofile.contract.SubmitAction
import profile.edit.UpdateSnsLinksAction
import profile.edit.EditProfileAction
import profile.edit.ValidateBioAction
import profile.edit.ValidateSnsIdAction
import profile.edit.ValidateUserIdAction
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import jp.co.valvilio.travel.andro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import review.responses.ReviewProfileSns
import reviews.ReviewListLoader
import reviews.ReviewsRepository

/**
 * minMaxLength.first is the minimum and .second the maximum; only the user-ID check reads them.
 */
@HiltViewModel(assistedFactory = EditProfileTextViewModelFactory::class)
class EditProfileTextViewModel @AssistedInject constructor(
    @Assisted val minMaxLength: Pair<Int, Int>,
    val updateProfileUseCase: ReviewsRepository,
    val updateUserSNSLinksUseCase: ReviewListLoader,
) : ViewModel() {
    /**
     * The flow is public and mutable because UpdateProfileLambda writes Loading and the final
     * result into it directly.
     */
    val state: MutableStateFlow<UpdateProfileTextState> = MutableStateFlow(UpdateProfileTextState.Idle(null))

    @Suppress("IfThenToElvis")
    fun onAction(action: EditProfileAction) {
        when (action) {
            is SubmitAction -> submitResult(action.request)

            is ValidateBioAction -> {
                // The bio limit is a fixed 200 measured with wordLength and does not depend on
                // minMaxLength: 200 gives null, 201 gives the message.
                val messageResId =
                    if (wordLength(action.bio) > 200) R.string.bio_must_not_exceed_200_chars else null
                state.update { UpdateProfileTextState.Idle(messageResId) }
            }

            is ValidateUserIdAction -> state.update {
                UpdateProfileTextState.Idle(
                    when {
                        // The checks run in order, too long, then too short, then characters, so
                        // only the first failing one is shown. With (3, 20), "a!" gets the
                        // minimum-length message, not the character message. Length here is
                        // String.length, not wordLength.
                        action.userId.length > minMaxLength.second ->
                            R.string.user_id_cannot_exceed_20_characters
                        action.userId.length < minMaxLength.first ->
                            R.string.user_id_must_be_at_least_3_characters
                        // The pattern accepts only ASCII letters, digits, dot, underscore and
                        // hyphen, with at least one character.
                        action.userId.matches(Regex("^[a-zA-Z0-9._-]+\$")).not() ->
                            R.string.user_id_can_only_contain_letters_numbers_dots_and_underscores

                        else -> null
                    }
                )
            }

            is ValidateSnsIdAction -> state.update {
                // A null regex or a null maxLength skips that check. With maxLength 15, a
                // 16-character ID gets the message even when the regex matches.
                UpdateProfileTextState.Idle(
                    if ((action.validateRegex?.matches(action.snsId) ?: true) &&
                        action.snsId.length <= (action.maxLength ?: Int.MAX_VALUE)
                    )
                        null
                    else
                        R.string.id_contains_unaccepted_characters
                )
            }

            is UpdateSnsLinksAction ->
                action.snsLinkList.toMutableList().let { snsLinks ->
                    val idx = snsLinks.indexOfFirst { it.platform == action.platform }
                    // When no link exists for the platform, nothing is submitted and the state
                    // stays as it was.
                    if (idx != -1) {
                        // Only the first link for the platform is replaced, and only its url
                        // changes, so orderNo and list position are kept.
                        snsLinks[idx] = snsLinks[idx].copy(
                            url = "https://" + action.platform.prefixUrl + action.snsId
                        )
                        submitResult(
                            SnsLinksChanged(
                                snsLinks.toList()
                            )
                        )
                    }
                }

            is AddSnsLinksAction ->
                action.snsLinkList.toMutableList().apply {
                    // The new link goes at the end with orderNo one past the old size; two
                    // existing links give orderNo 3.
                    add(
                        ReviewProfileSns(
                            platform = action.platform,
                            url = "https://" + action.platform.prefixUrl + action.snsId,
                            orderNo = action.snsLinkList.size + 1
                        )
                    )
                }.toList().let { newLinks ->
                    submitResult(
                        SnsLinksChanged(newLinks)
                    )
                }

            is DeleteSnsLinksAction -> {
                // Only the first link for the platform is removed. The rest are renumbered from 1,
                // so removing the second of three links leaves orderNo 1 and 2.
                action.snsLinkList.toMutableList().apply {
                    remove(firstOrNull { it.platform == action.platform })
                }.mapIndexed { index, it ->
                    it.copy(orderNo = index + 1)
                }.toList().let {
                    submitResult(
                        SnsLinksChanged(it)
                    )
                }
            }

            // The remaining actions need no work here
            else -> Unit
        }
    }

    /**
     * Each call launches its own coroutine, so two quick submits run side by side and the one that
     * finishes last sets the final state.
     */
    fun submitResult(request: UpdateProfileRequest) {
        viewModelScope.launch {
            UpdateProfileLambda(this@EditProfileTextViewModel, request)()
        }
    }
}

/**
 * Builds the view model for the edited field's (min, max) length (the screen's creationCallback).
 */
@AssistedFactory
interface EditProfileTextViewModelFactory {
    /**
     * Receives the (min, max) length pair that EditProfileTextScreen builds from navArgs.
     */
    fun create(minMaxLength: Pair<Int, Int>): EditProfileTextViewModel
}
