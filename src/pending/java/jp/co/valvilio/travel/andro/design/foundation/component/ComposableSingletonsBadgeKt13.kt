/*
 * Centers a TravelBadge inside a Column sized to TravelIconButtonDefaults.iconButtonSize. The
 * badge shows the text from ComposableSingletonsBadgeKt.lambda_19 and uses BadgeType.Count(100) as
 * its colors.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletonsBadgeKt13 {

    @Composable
    operator fun invoke() {
        // Center arrangement and horizontal centering put the badge in the middle of an
        // icon-button-sized box. Its padding and border width both come from iconBadgePadding.
        Column(
            modifier = Modifier.size(TravelIconButtonDefaults.iconButtonSize),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { TravelBadge(
                text = ComposableSingletonsBadgeKt.lambda_19,
                colors = BadgeType.Count(100),
                padding = TravelIconButtonDefaults.iconBadgePadding,
                borderWidth = TravelIconButtonDefaults.iconBadgePadding,
            )
        }

    }
}
