/*
 * Draws a TravelGhostButton labelled from a string resource, using the caller's NavigationAction
 * as its click handler.
 */
package app.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton

@Composable
internal fun AreaListCloseButton(
    listener: NavigationAction,
) {
    // The test tag lets UI tests find this button.
    TravelGhostButton(
        stringResource(R.string.sheet_area_title_close_button_label),
        listener,
        Modifier.testTag("destinationSectionSubCloseButton"),
    )
}
