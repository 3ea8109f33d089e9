/*
 * Composes a fixed preview of two history items stacked in a Column, with a divider between them.
 */
package app.setting.review

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bookmark.CardLambdaSource14
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider

// Two sample history items separated by a divider
internal object HistoryListContent {
    @Composable
    operator fun invoke() {
        Column {
            // Each CardLambdaSource14 is created inside remember, so the same instance is kept
            // across recompositions instead of being built again each time.
            ProviderHistoryListItem(
                "サンプル旅館 アオバ",
                17000.0,
                "",
                "神奈川県・箱根",
                4.21,
                1_000,
                remember { CardLambdaSource14(5) },
                remember { CardLambdaSource14(6) }
            )
            SectionDivider()
            // This item uses the same values as the first, except for its much longer name and the
            // CardLambdaSource14 arguments.
            ProviderHistoryListItem(
                "サンプル旅館 アオバ本館 サンプル旅館 アオバ本館サンプル旅館 アオバ本館",
                17000.0,
                "",
                "神奈川県・箱根",
                4.21,
                1_000,
                remember { CardLambdaSource14(7) },
                remember { CardLambdaSource14(8) }
            )
        }
    }
}
