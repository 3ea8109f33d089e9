/*
 * Shows a member's rank as two stacked labels in a padded column. A fixed subscription-status
 * heading comes first, then the rank's own name, both in the same secondary colour and label
 * style.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.MemberRank

class MemberRankContent(private val memberRank: MemberRank) {

    @Composable
    fun Content() {
        Column(modifier = Modifier.padding(TravelTheme.spacing.medium1)) {
            TravelText(
                text = stringResource(R.string.subscription_status),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )
            // The name comes from the string resource whose id memberRank.nameResId holds, so each
            // MemberRank must carry a valid resource id or stringResource throws
            // Resources.NotFoundException.
            TravelText(
                text = stringResource(id = memberRank.nameResId),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )
        }
    }
}
