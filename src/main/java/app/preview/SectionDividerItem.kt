package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider

/**
 * Lazy-list item content that draws a single SectionDivider, held as one shared lambda value.
 */
val SectionDividerItem: @Composable LazyItemScope.() -> Unit = {
    SectionDivider()
}
