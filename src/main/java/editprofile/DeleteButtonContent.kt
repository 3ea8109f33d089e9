/*
 * Shows a delete button only when an SNS link that already has a value is being edited. Tapping
 * the button sends a DeleteSnsLinksAction for that link's platform to the view model.
 */
package editprofile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.review.edit.BioArgs
import jp.co.valvilio.travel.andro.R
import profile.edit.DeleteSnsLinksAction
import app.review.edit.NavArgs
import app.review.edit.NickNameArgs
import app.review.edit.SnsLink
import app.review.edit.UserIdArgs
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Delete
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun DeleteButtonContent(args: NavArgs, viewModel: EditProfileTextViewModel) {
    // Nickname, bio and user ID edits have nothing to delete, so nothing is drawn for them.
    when (args) {
        is NickNameArgs, is BioArgs, is UserIdArgs -> { /*DO NOTHING*/
        }

        is SnsLink -> {
            // An empty initial value means the link is being added rather than edited, so nothing
            // exists yet to delete and no button appears.
            if (args.initialValue.isNotEmpty()) {
                // The box is inset and takes the full width. The button's own Center alignment
                // overrides the box's TopStart content alignment.
                Box(
                    modifier = Modifier
                        .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium2)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The click passes the args' whole SNS list and the platform to the view model
                    // in a single delete action.
                    TravelGhostButton(
                        textString = stringResource(R.string.ufn_section_user_insert_delete_confirm_label),
                        onClick = { viewModel.onAction(DeleteSnsLinksAction(args.snsList, args.platform)) },
                        modifier = Modifier.align(Alignment.Center),
                        size = ButtonSize.Large,
                        leadingIcon = IconResource.ImageVector(Icons.Outlined.Delete),
                    )
                }
            }
        }
    }
}
