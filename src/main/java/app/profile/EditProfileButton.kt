package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton

/**
 * The small "Edit" button of the reviewer profile. Not in the tree; written from its callers
 * (EditProfileComponents, and the compiled-form ReviewScreenLambda2 and ProfileEditButtonItem, which
 * pass a modifier and the click action in this order).
 */
@Composable
fun EditProfileButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TravelOutlinedButton(stringResource(R.string.edit), onClick, modifier, size = ButtonSize.Small)
}
