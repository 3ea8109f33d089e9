package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Declared nowhere in the tree; written from its callers (the reservation list's and detail's chat
 * buttons, the provider's chatbot button, its preview): an extended floating button with [icon] and [text]
 * that shows its text while [lazyListState] is at the top of its list and shrinks to the icon once scrolled.
 */
@Composable
fun TravelExtendedFloatingActionButton(
    text: String,
    icon: IconResource,
    onClick: () -> Unit,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
) {
    val expanded by remember(lazyListState) { derivedStateOf { lazyListState.firstVisibleItemIndex == 0 } }
    ExtendedFloatingActionButton(
        text = { TravelText(text, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.labelMedium) },
        icon = { TravelIcon(icon, tint = TravelTheme.colors.primary) },
        onClick = onClick,
        modifier = modifier,
        expanded = expanded,
        containerColor = TravelTheme.colors.canvas,
    )
}
