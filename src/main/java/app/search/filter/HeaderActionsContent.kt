package app.search.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.profile.models.MemberPoints
import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBadge
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.home.ui.MemberPointInfo

/**
 * Action slot of the home header: the member point info, when present,
 * followed by the notification bell badge.
 */
internal class HeaderActionsContent(
    private val memberPointInfo: MemberPoints?,
    private val onBellClick: () -> Unit,
    private val badgeType: BadgeType,
) {
    @Composable
    operator fun invoke(
        headerScope: RowScope,
    ) {
        // Copied to a local so the null check below smart-casts it.
        val memberPointInfo = this.memberPointInfo
        // When there are no member points, only the bell is shown and no space is kept for them.
        if (memberPointInfo != null) {
            // The end padding spaces the point info from the bell that follows it.
            MemberPointInfo(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = TravelTheme.spacing.small2, bottom = 0.dp).testTag("homeMemberPointInfoIcon"),
                memberPointInfo = memberPointInfo,
            )
        }
        // The fixed 48.dp square is the tap area for the bell, whatever the icon size. The badge
        // is offset by small1. (Mend: the built TravelBadge has no offsetX and contentPadding, another badge version's
        // parameters as PreviewInputButton's offsetX/offsetY; its badge keeps its own place.)
        TravelBadge(
            content = HomeHeaderSingletons.bellIcon,
            modifier = Modifier.size(48.dp).clickable(onClick = onBellClick).testTag("homeNotificationBellIcon"),
            type = badgeType,
        )
    }
}
