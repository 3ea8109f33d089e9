/*
 * Stacks six count badges, each with count 100 and empty content, inside a 75 by 200 dp column,
 * each giving a different mix of topStart, topEnd, bottomStart and bottomEnd values.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun BadgeCountsLayout() {
    // The fixed 75 dp width and 200 dp height bound the column, and Arrangement.Center centres the
    // badges vertically as one group within it.
    val decCount = Modifier.width(75.dp).height(200.dp)

    Column(
        modifier = decCount,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TravelBadge(
            content = {},
            badgeType = BadgeType.Count(100),
            topEnd = 10.dp
        )

        TravelBadge(
            content = {},
            badgeType = BadgeType.Count(100),
            bottomEnd = 10.dp
        )

        TravelBadge(
            content = {},
            badgeType = BadgeType.Count(100),
            bottomStart = 10.dp
        )

        TravelBadge(
            content = {},
            badgeType = BadgeType.Count(100),
            topStart = 10.dp
        )

        // This badge and the next each set two corner values that differ, 10 dp and 5 dp.
        TravelBadge(
            content = {},
            badgeType = BadgeType.Count(100),
            bottomStart = 10.dp,
            bottomEnd = 5.dp
        )

        TravelBadge(
            content = {},
            badgeType = BadgeType.Count(100),
            topEnd = 5.dp,
            topStart = 10.dp
        )
    }
}
