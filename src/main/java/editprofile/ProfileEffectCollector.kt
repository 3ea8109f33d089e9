package editprofile

import androidx.compose.foundation.text.input.TextFieldState
import app.review.edit.BioArgs
import app.review.edit.NavArgs
import app.review.edit.NickNameArgs
import app.review.edit.SnsLink
import app.review.edit.UserIdArgs
import editprofile.contract.SubmitAction
import profile.edit.AddSnsLinksAction
import profile.edit.UpdateSnsLinksAction

class ProfileEffectCollector(
    private val args: NavArgs,
    private val viewModel: EditProfileTextViewModel,
    private val fieldState: TextFieldState
) {
    /**
     * Submitting sends the field's current text to the server, picked by the args type (as the
     * compiled-form CapturedLambda case 9 does); nickname edits are not sent from here.
     */
    fun collect() {
        when (args) {
            is NickNameArgs -> Unit
            is BioArgs -> viewModel.onAction(SubmitAction(BioChanged(fieldState.text.toString())))
            is UserIdArgs -> viewModel.onAction(SubmitAction(UserIdChanged(fieldState.text.toString())))
            is SnsLink -> {
                // An empty initial value adds a link; any other value updates the existing one.
                val snsId = fieldState.text.toString()
                viewModel.onAction(
                    if (args.initialValue.isEmpty()) AddSnsLinksAction(args.snsList, snsId, args.platform)
                    else UpdateSnsLinksAction(args.snsList, snsId, args.platform)
                )
            }
        }
    }
}
