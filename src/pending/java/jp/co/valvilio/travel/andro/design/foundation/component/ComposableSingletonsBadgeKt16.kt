/*
 * Centers a TravelBadge inside a Column sized to TravelInputButtonDefaults.size. The badge shows
 * the text from ComposableSingletonsBadgeKt.lambda_22 and uses BadgeType.Count(3) as its colors.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletonsBadgeKt16 {

    @Composable
    operator fun invoke() {
        // Center arrangement and horizontal centering put the badge in the middle of an
        // input-button-sized box. Its padding and border width both come from iconBadgePadding.
        Column(
            modifier = Modifier.size(TravelInputButtonDefaults.size),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { TravelBadge(
                text = ComposableSingletonsBadgeKt.lambda_22,
                colors = BadgeType.Count(3),
                padding = TravelInputButtonDefaults.iconBadgePadding,
                borderWidth = TravelInputButtonDefaults.iconBadgePadding,
            )
        }

    }
}
