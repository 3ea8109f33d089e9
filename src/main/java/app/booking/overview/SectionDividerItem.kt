/*
 * Wraps SectionDivider as lazy-list item content, so a list can insert a divider item.
 */
package app.booking.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider

val SectionDividerItem: @Composable LazyItemScope.() -> Unit =
    { SectionDivider() }
