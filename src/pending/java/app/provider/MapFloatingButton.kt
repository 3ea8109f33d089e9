package app.provider

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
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
) : @Composable AnimatedVisibilityScope.() -> Unit {

    /**
     * The button receives its AnimatedVisibilityScope but does not use it, so showing and hiding
     * is left to whoever invokes it.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val providerListTravelMapFloatingButtonDescription = stringResource(R.string.providerListTravelMapFloatingButtonDescription)
        // The Unit-taking callback is wrapped, so every click passes Unit. The test tag string is
        // how UI tests find this button.
        TravelMapFloatingButton(
            onClick = { onClick(Unit) },
            modifier = Modifier.testTag("providerListTravelMapFloatingButton"),
            type = MapFloatingButtonType.Big,
            iconResource = IconResource.ImageVector(Icons.Outlined.Map),
            contentDescription = providerListTravelMapFloatingButtonDescription,
        )
    }
}
