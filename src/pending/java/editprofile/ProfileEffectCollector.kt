package editprofile

import app.review.edit.BioArgs
import app.review.edit.NavArgs
import app.review.edit.NickNameArgs
import app.review.edit.SnsLink
import app.review.edit.UserIdArgs
import profile.edit.ValidateBioAction
import profile.edit.ValidateSnsIdAction
import profile.edit.ValidateUserIdAction

class ProfileEffectCollector(
    private val args: NavArgs,
    private val effectSink: EditProfileTextViewModel,
    private val fieldState: N.m_2
) {
    /**
     * Submitting sends one validation action, picked by the args type, carrying the field's
     * current text.
     */
    fun collect() {
        when (args) {
            is NickNameArgs, is BioArgs -> effectSink.onAction(ValidateBioAction(fieldState.c().e.toString()))
            is UserIdArgs -> effectSink.onAction(ValidateUserIdAction(fieldState.c().e.toString()))
            is SnsLink -> {
                // SNS links are checked with their platform's own regex and length limit rather
                // than fixed rules.
                val snsLink = args.platform
                effectSink.onAction(
                    ValidateSnsIdAction(
                        fieldState.c().e.toString(),
                        snsLink.validateRegex,
                        snsLink.maxLength
                    )
                )
            }
        }
    }
}
