/*
 * Sample content around RakutenAiFab. lambda1 is an animated-content body that swaps the leading
 * icon by an expanded flag. When expanded it shows the colored AI symbol at 36dp with no padding.
 * When collapsed it shows a left chevron at the theme's small icon size with end padding. Its tint
 * follows night mode. lambda2 and lambda3 each place the FAB at the bottom end of a 240dp-high,
 * full-width surface inset by 16dp, and they differ in which optional arguments they pass.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.RakutenAISymbol
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronLeft
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

object ComposableSingletonsRakutenAiFabKt {

  internal val lambda1: @Composable AnimatedContentScope.(expanded: Boolean) -> Unit = { expanded ->
    val startIcon = if (expanded) {
      IconResource.ImageVector(Icons.Colored.RakutenAISymbol)
    } else {
      IconResource.ImageVector(Icons.Outlined.ChevronLeft)
    }
    val startIconTint = if (isNightMode()) t0.t_2.f else t0.t_2.m
    val startIconModifier = if (expanded) {
      Modifier
    } else {
      Modifier.padding(end = TravelTheme.spacing.medium3)
    }

    TravelIcon(
      startIcon,
      startIconModifier,
      if (expanded) "Collapse" else "Expand",
      if (expanded) 36.dp else TravelTheme.iconSize.small3,
      startIconTint,
      false
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    val rightPadding = 16.dp
    TravelSurface(modifier = Modifier.height(240.dp).fillMaxWidth()) {
      Box(modifier = Modifier.fillMaxSize().padding(rightPadding)) {
        // The same rightPadding value insets the Box and is passed to the FAB, so both use 16dp.
        RakutenAiFab(
          modifier = Modifier.align(Alignment.BottomEnd),
          samplePrompts = mapOf(
            "Find amazing places" to "prompt1",
            "Explore Hotel" to "prompt2",
            "Book your stay" to "prompt3"
          ),
          // Gradient colors, first and last equal so the sweep wraps around seamlessly
          radialColors = listOf(
            Color(0xFF0E98EC),
            Color(0xFF874BC3),
            Color(0xFFC027B0),
            Color(0xFFF60497),
            Color(0xFF0E98EC)
          ),
          rightPadding = rightPadding
        )
      }
    }
  }

  internal val lambda3: @Composable () -> Unit = {
    val rightPadding = 16.dp
    TravelSurface(modifier = Modifier.height(240.dp).fillMaxWidth()) {
      Box(modifier = Modifier.fillMaxSize().padding(rightPadding)) {
        // Passes isRunning = false and omits rightPadding, so the FAB uses its own default for
        // that argument while the Box is still inset by 16dp.
        RakutenAiFab(
          modifier = Modifier.align(Alignment.BottomEnd),
          samplePrompts = mapOf(
            "Find amazing places" to "prompt1",
            "Explore Hotel" to "prompt2",
            "Book your stay" to "prompt3"
          ),
          isRunning = false,
          radialColors = listOf(
            Color(0xFF0E98EC),
            Color(0xFF874BC3),
            Color(0xFFC027B0),
            Color(0xFFF60497),
            Color(0xFF0E98EC)
          )
        )
      }
    }
  }
}
