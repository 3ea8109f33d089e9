/*
 * Looks up the text for messageResId in the current resources and shows it through
 * NotificationContent, with false as the first argument, inside a full-width column that wraps its
 * height.
 */
package app.cancelcharge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun MessageResourceContent(messageResId: Int) {
    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
        NotificationContent(false, stringResource(messageResId))
    }
}
