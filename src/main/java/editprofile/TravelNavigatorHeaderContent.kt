/*
 * Puts a complete button in the header row. Tapping it submits the current field text through the
 * view model by way of ProfileEffectCollector. The button is disabled whenever isSubmitEnable is
 * false.
 */
package editprofile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import app.review.edit.NavArgs
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun RowScope.TravelNavigatorHeaderContent(
    isSubmitEnable: Boolean,
    args: NavArgs,
    viewModel: EditProfileTextViewModel,
    fieldState: TextFieldState
) {
    // A new collector is built on each click, so it reads the field text as it stands at that
    // moment.
    TravelGhostButton(
        textString = stringResource(R.string.ufn_menu_item_complete),
        onClick = {
            ProfileEffectCollector(args, viewModel, fieldState).collect()
        },
        modifier = Modifier.padding(end = TravelTheme.spacing.medium2),
        enabled = isSubmitEnable
    )
}
