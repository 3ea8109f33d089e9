/*
 * Shows one ProviderHistoryCard with fixed sample values inside a Column, with click and close
 * handlers that do nothing.
 */
package app.search.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.home.ui.ProviderHistoryCard

/**
 * Sample content showing a single provider history card in a column.
 */
internal object ProviderHistoryCardContent2 {
    @Composable
    operator fun invoke() {
        Column {
            // The title repeats one name three times, giving the card a long title to lay out.
            ProviderHistoryCard(
                title = "サンプル旅館 あおば サンプル旅館 あおばサンプル旅館 あおば",
                numberOfReview = 17000.0,
                imageUrl = "",
                address = "神奈川県・箱根",
                numberOfReviews = 4.21,
                onClick = {},
                onCloseClick = {},
            )
        }
    }
}
