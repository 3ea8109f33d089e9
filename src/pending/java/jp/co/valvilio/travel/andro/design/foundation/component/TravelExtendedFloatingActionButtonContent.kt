/*
 * Shows three extended floating action buttons stacked top to bottom with medium2 spacing, for a
 * design-time preview. The preview function wraps this content in TravelSurface so the buttons
 * draw on the surface background.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Chat
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Column is the function's return value, and the buttons appear in call order from the top.
 */
@Composable
private fun TravelExtendedFloatingActionButtonContent() = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Each button gets its own remembered LazyListState that is attached to no list here, so in
    // this code the buttons differ only in text and the enabled flag.
    TravelExtendedFloatingActionButton(
        text = "expanded button",
        icon = IconResource.ImageVector(imageVector = Icons.Outlined.Chat),
        onClick = {},
        lazyListState = rememberLazyListState(),
    )
    // Fixed gap from the theme spacing; the same value sits between each pair of buttons.
    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
    TravelExtendedFloatingActionButton(
        text = "scrolling",
        icon = IconResource.ImageVector(imageVector = Icons.Outlined.Chat),
        onClick = {},
        lazyListState = rememberLazyListState(),
    )
    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
    // Only this button passes enabled = false; the others use the default.
    TravelExtendedFloatingActionButton(
        text = "disabled",
        icon = IconResource.ImageVector(imageVector = Icons.Outlined.Chat),
        onClick = {},
        lazyListState = rememberLazyListState(),
        enabled = false,
    )
}

/**
 * The background is shown so the surface drawn by TravelSurface is visible around the buttons.
 */
@Preview(showBackground = true)
@Composable
private fun TravelExtendedFloatingActionButtonSurfacePreview() {
    TravelSurface { TravelExtendedFloatingActionButtonContent() }
}
