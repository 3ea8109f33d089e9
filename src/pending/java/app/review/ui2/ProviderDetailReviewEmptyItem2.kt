/*
 * Because the invoke operator is an extension on LazyItemScope, ProviderDetailReviewEmptyItem2()
 * can be called inside a lazy list item. It shows the empty review view with medium1 top padding.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ProviderDetailReviewEmptyItem2 {

    @Composable
    operator fun LazyItemScope.invoke() = ProviderDetailReviewEmptyView(
        modifier = Modifier.padding(
            top = TravelTheme.spacing.medium1,
        ),
    )
}
