/*
 * Sample content for RakutenAiButton: one lambda shows the button with three sample prompt entries
 * and a no-op click handler, and the other draws that same content on a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

object ComposableSingletonsRakutenAiButtonKt {

  internal val lambda1: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
      RakutenAiButton(
        samplePrompts = mapOf(
          "Welcome to our app!" to "prompt1",
          "Discover amazing destinations worldwide." to "prompt2",
          "Book now!" to "prompt3"
        ),
        onPromptClick = {}
      )
    }
  }

  internal val lambda2: @Composable () -> Unit = {
    TravelSurface {
      // Reuses lambda1 instead of rebuilding the button, so edits to the sample content there
      // carry over here.
      lambda1.invoke()
    }
  }
}
