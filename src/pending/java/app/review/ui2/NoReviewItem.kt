/*
 * Shows the no-reviews-yet placeholder as one lazy list item, filling its space inside large theme
 * padding. Because invoke is an operator extension on LazyItemScope, it can only be called from
 * inside a lazy list item block.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.review.compose.NoReviewView
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object NoReviewItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        NoReviewView(
            title = stringResource(jp.co.valvilio.travel.andro.common.strings.R.string.review_list_page_review_no_review_yet_tag),
            modifier = Modifier
                .padding(
                    vertical = TravelTheme.spacing.large2,
                    horizontal = TravelTheme.spacing.large3,
                )
                .fillMaxSize(),
        )
    }
}
