package app.provider

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import jp.co.valvilio.travel.andro.R
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Map
import jp.co.valvilio.travel.andro.design.foundation.map.MapFloatingButtonType
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapFloatingButton

/**
 * Map floating button of the provider list, shown inside an animated visibility scope.
 */
internal class MapFloatingButton(
    private val onClick: (Unit) -> Unit,
) {

    /**
     * The button receives its AnimatedVisibilityScope but does not use it, so showing and hiding
     * is left to whoever invokes it.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val providerListTravelMapFloatingButtonDescription = stringResource(R.string.providerListTravelMapFloatingButtonDescription)
        // The Unit-taking callback is wrapped, so every click passes Unit. The test tag string is
        // how UI tests find this button.
        // (The icon-only form it calls is declared nowhere: the built text form with no text and the icon as its
        // leading icon, the description as the button's semantics.)
        TravelMapFloatingButton(
            textString = "",
            onClick = { onClick(Unit) },
            modifier = Modifier.semantics { contentDescription = providerListTravelMapFloatingButtonDescription }.testTag("providerListTravelMapFloatingButton"),
            type = MapFloatingButtonType.Big,
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Map),
        )
    }
}
