package jp.co.valvilio.travel.andro.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.profile.models.MemberPoints
import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Point
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The member's points in the home's header (written from its callers, the header's HeaderActionsContent and the
 * compiled restart lambda ComposeLambdaWrapper3 kind 3): the point mark and the total, as the My page's point card
 * (TravelCardContent) shows them.
 */
@Composable
fun MemberPointInfo(memberPointInfo: MemberPoints, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2), verticalAlignment = Alignment.CenterVertically) {
        Image(Icons.Filled.Point, null, Modifier.size(TravelTheme.iconSize.small3))
        TravelText(
            text = numberFormatter.format(memberPointInfo.totalPoint),
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            color = TravelTheme.colors.accentPrimary,
        )
    }
}
