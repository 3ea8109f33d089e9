/*
 * Builds one composable lambda that stacks label samples in a padded column on the theme
 * background. It shows TravelLabel, checkbox, counter, helper and error labels with and without
 * icons, plus text and vertical text-icon rows. The same label calls then repeat with
 * AnnotatedString text, so the String and AnnotatedString forms of each component can be compared,
 * and a bulleted line comes last.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Info
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ComposableSingletonsLabelKt {
  /**
   * Padding is applied before background, so the 16dp margin is left uncoloured; children are
   * start-aligned with 16dp between them.
   */
  @kotlin.jvm.JvmField
  public var lambda1: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(
      all = 16.dp
    )
      .background(TravelTheme.colors.background), verticalArrangement = Arrangement.spacedBy(
      space = 16.dp
    ), horizontalAlignment = Alignment.Start, content = {
      TravelText(text = "This is not non scaled",
        color = TravelTheme.colors.onCanvasPrimary
      )

      TravelLabel(text = "This is not mandatory", mandatory = false)
      TravelLabel(text = "This is a mandatory field", mandatory = true)
      TravelCheckboxLabel(text = "This is not mandatoryCheckbox", mandatory = false)
      TravelCheckboxLabel(text = "This is a mandatoryCheckbox", mandatory = true)
      TravelCounterLabel(showing = 3, total = 20)
      TravelHelperLabel(text = "This is Helper label")
      TravelHelperLabel(text = "This is Helper label",
          icon = IconResource.ImageVector(Icons.Filled.Info)
      )

      TravelErrorLabel(text = "This is a mandatory label")
      TravelErrorLabel(text = "This is a mandatory label",
          icon = IconResource.ImageVector(Icons.Filled.Warning)
      )

      TravelText(text = AnnotatedString("This is not non scaled"),
        color = TravelTheme.colors.onCanvasPrimary
      )

      TravelTextIconVertical(text = "This is travel icon and text with vertical",
        color = TravelTheme.colors.onCanvasPrimary,
        startIcon = IconResource.ImageVector(Icons.Outlined.BedSingle)
      )

      TravelLabel(
        text = buildAnnotatedString {
          // The pushed style covers every append up to pop, so both lines and the newline between
          // them render red and bold.
          pushStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold))
          append("This is not mandatory")
          // A Char newline splits this single label's text into two lines.
          append('\n')
          append("This is to test AnnotatedString")
          // pop closes the style span opened above before the builder returns the string.
          pop()
        },
        mandatory = false
      )
      TravelLabel(text = AnnotatedString("This is a mandatory field"), mandatory = true)
      TravelHelperLabel(text = AnnotatedString("This is Helper label"))
      TravelHelperLabel(text = AnnotatedString("This is Helper label"),
          icon = IconResource.ImageVector(Icons.Filled.Info)
      )

      TravelErrorLabel(text = AnnotatedString("This is a mandatory label"))
      TravelErrorLabel(text = AnnotatedString("This is a mandatory label"),
          icon = IconResource.ImageVector(Icons.Filled.Warning)
      )

      TravelTextWithBullet(text = AnnotatedString("全あああああ"))
    })
  }
}
