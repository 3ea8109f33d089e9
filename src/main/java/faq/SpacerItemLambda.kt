/*
 * Lazy-list item body that adds only vertical space, its height taken from the theme's medium3
 * spacing.
 */
package faq

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The theme is read when the item composes, so the height follows the TravelTheme in effect there.
 */
internal val SpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(TravelTheme.spacing.medium3))
}
