/*
 * Lays out a fixed showcase of TravelCheckbox states in a padded, left-aligned column on the theme
 * background. It shows checked and unchecked boxes with helper and error labels, both disabled
 * states, and a mandatory error case. The samples are wrapped as lambda_1 of the checkbox
 * singletons object, and checkboxSurface renders that lambda inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Info
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Padding comes before background in the modifier chain, so the 16dp margin stays outside the
 * painted area. The first two entries differ only in checked, and the last one leaves enabled at
 * TravelCheckbox's default. Every onCheckedChange callback is empty, so the checked state each
 * sample shows never changes when tapped.
 */
internal val checkboxSamples: @Composable () -> Unit = {
  Column(
    modifier = Modifier.padding(16.dp).background(TravelTheme.colors.background, RectangleShape),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
    content = {
      TravelCheckbox(
        onCheckedChange = { },
        label = "Checked",
        checked = true,
        enabled = true,
        helperLabel = "This is a helper label",
        helperLabelIcon = IconResource.ImageVector(Icons.Filled.Info),
        isMandatory = false,
        errorLabel = "This is a error error error error error error error error label",
        errorLabelIcon = IconResource.ImageVector(Icons.Filled.Warning),
      )
      TravelCheckbox(
        onCheckedChange = { },
        label = "Unchecked",
        checked = false,
        enabled = true,
        helperLabel = "This is a helper label",
        helperLabelIcon = IconResource.ImageVector(Icons.Filled.Info),
        isMandatory = false,
        errorLabel = "This is a error error error error error error error error label",
        errorLabelIcon = IconResource.ImageVector(Icons.Filled.Warning),
      )
      TravelCheckbox(
        onCheckedChange = { },
        label = "Checked/Disabled",
        checked = true,
        isError = false,
        enabled = false,
      )
      TravelCheckbox(
        onCheckedChange = { },
        label = "Unchecked/Disabled",
        checked = false,
        isError = false,
        enabled = false,
      )
      TravelCheckbox(
        onCheckedChange = { },
        label = "Error",
        checked = false,
        isMandatory = true,
        errorLabel = "This is a error label",
        errorLabelIcon = IconResource.ImageVector(Icons.Filled.Warning),
      )
    },
  )
}
