/*
 * Preview that stacks two recent-search cards in a Column. The cards differ only in label length
 * and share the same check-in date, count argument and empty click handlers, so longer labels can
 * be compared by eye.
 */
package app.search.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.home.ui.RecentSearchCard
import java.time.LocalDate

@Composable
fun RecentSearchPreview() {
    Column {
        val checkInDate = LocalDate.of(2024, 7, 23)
        RecentSearchCard(
            "横浜横浜横浜横浜横浜",
            checkInDate,
            2,
            {},
            {}
        )
        val secondCheckInDate = LocalDate.of(2024, 7, 23)
        RecentSearchCard(
            "横浜横浜横浜横浜",
            secondCheckInDate,
            2,
            {},
            {}
        )
    }
}
