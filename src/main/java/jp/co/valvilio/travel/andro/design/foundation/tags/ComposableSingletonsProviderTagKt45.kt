/*
 * Stores a lambda, run inside a FlowRow scope, that places the mobile tag and then the bonus tag.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

/**
 * FlowRowScope is experimental layout API, so this opt-in is required.
 */
@OptIn(ExperimentalLayoutApi::class)
object ComposableSingletonsProviderTagKt45 {
  val content: @Composable FlowRowScope.() -> Unit = {
    PreSuperSaleMobileTag()
    PreSuperSaleBonusTag()
  }
}
