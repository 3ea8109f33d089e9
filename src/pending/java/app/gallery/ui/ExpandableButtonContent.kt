/*
 * Renders a ghost button that flips a boolean held in a MutableState passed in from outside. The
 * same flag can therefore drive whatever content is being expanded elsewhere. Both the label and
 * the chevron are derived from that flag on every composition.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelButtonDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ExpandableButtonContent(
	private val expandedState:MutableState<Boolean>,
):D.I_2.() -> Unit {
	@Composable
	override operator fun invoke(scope:D.I_2) = with(scope){
		TravelGhostButton(
			if(expandedState.value) stringResource(R.string.read_less) else stringResource(R.string.read_more),
			remember{ { expandedState.value = !expandedState.value } },
			Modifier.padding(top = TravelTheme.spacing.medium1).a(m0.c_2.o),
			colors = TravelButtonDefaults.ghostButtonColors()
				.copy(contentColor = TravelTheme.colors.onCanvasVariant),
			icon = if(expandedState.value) IconResource.ImageVector(Icons.Outlined.ChevronUp) else IconResource.ImageVector(Icons.Outlined.ChevronDown)
		)
	}
}
