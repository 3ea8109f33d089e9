/*
 * Supplies the row a lazy list shows while more items load, which is a full-width loading
 * indicator.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * padding applies medium2 on all four sides, so the row is the indicator plus twice that spacing.
 */
val loadingItemContent: @Composable LazyItemScope.() -> Unit = {
    TravelLoading(Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2))
}
