/*
 * Lazy-list item body that draws one TravelDivider and uses no index or data.
 */
package faq

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider

internal val DividerItemLambda: @Composable LazyItemScope.() -> Unit = {
    TravelDivider()
}
