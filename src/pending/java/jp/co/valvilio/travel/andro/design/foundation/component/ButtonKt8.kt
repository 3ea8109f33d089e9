/*
 * Builds a column of TravelGhostButton variants with 16dp padding and 16dp gaps. The variants are
 * text only, a leading icon, leading and trailing icons, the same at full width, and a disabled
 * button. The column becomes lambda_5 of the button singletons object, which ghostButtonSurface
 * places in a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check

/**
 * Every onClick handler is empty, so pressing a sample does nothing. All icons are the same
 * outlined check, so samples differ only in where the icons go. Only the fourth sample sets
 * fillMaxWidth.
 */
internal val ghostButtonSamples: @Composable () -> Unit = {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
    content = {
      TravelGhostButton(
        text = "Button",
        onClick = { },
      )
      TravelGhostButton(
        text = "Button",
        onClick = { },
        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check),
      )
      TravelGhostButton(
        text = "Button",
        onClick = { },
        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check),
        trailingIcon = IconResource.ImageVector(Icons.Outlined.Check),
      )
      TravelGhostButton(
        text = "Button",
        onClick = { },
        fillMaxWidth = true,
        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check),
        trailingIcon = IconResource.ImageVector(Icons.Outlined.Check),
      )
      TravelGhostButton(
        text = "Button",
        onClick = { },
        enabled = false,
      )
    },
  )
}
