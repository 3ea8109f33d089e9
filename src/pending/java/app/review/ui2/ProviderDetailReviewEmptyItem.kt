package app.review.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * フィルタ適用時の空状態ビューを LazyColumn の item として描画する。
 */
internal class ProviderDetailReviewEmptyItem(private val reset: () -> Unit) {

    /**
     * Only top padding is added here; reset goes to the empty view unchanged.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        ProviderDetailReviewEmptyViewWithFilters(
            Modifier.padding(top = TravelTheme.spacing.medium1),
            reset
        )
    }
}
