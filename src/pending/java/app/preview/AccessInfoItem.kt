/*
 * Shows the access section with the address and copies it when its link is tapped. A snackbar
 * confirms the copy, launched on the coroutine scope passed to the constructor.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import jp.co.valvilio.travel.andro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccessInfoItem(
    val modifier: Modifier,
    val sectionTitle: String,
    val address: String,
    val scope: CoroutineScope,
    val accessInfo: SnackbarHostState,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The message and clipboard are read here during composition, because stringResource and
        // CompositionLocals cannot be read inside the click lambda.
        val message = stringResource(R.string.address_information_snack_bar_description)
        val clipboardManager = LocalClipboardManager.current
        // Inside the lambda, this.scope is the CoroutineScope property, not the LazyItemScope
        // parameter of the same name. showSnackbar suspends, so it needs a launch.
        BottomSheetAccessInfoSection(
            modifier = modifier.testTag("providerDetailBottomSheetAccessInfoSection"),
            sectionTitle = sectionTitle,
            address = address,
            onLinkClick = {
                // Copies the address and confirms it with a snackbar
                clipboardManager.setText(AnnotatedString(address))
                this.scope.launch { accessInfo.showSnackbar(message) }
            }
        )
    }

}
