/*
 * Lays out a full-width preview column of six MembershipEnrollBanner calls. They share one label,
 * icon and click lambda and differ in reward, enroll flag, modal flag and width. The first three
 * pass enroll = true with a yen reward, and the last three pass enroll = false with a percentage.
 * Within each three the order is in a modal, not in a modal, then not in a modal at a fixed 284 dp
 * width. The icon is chosen once from night mode before any banner is composed.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondDark
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

/**
 * Column showing membership enroll banner variants; the diamond icon follows night mode.
 */
internal val membershipEnrollBannersPreviewContent: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(TravelTheme.spacing.small3), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)) {
        // Read once inside the column, so all six banners below use the same icon variant.
        val isNightMode = isNightMode()
        // Night mode gives DiamondDark, otherwise Diamond. Each banner wraps the chosen vector in
        // its own IconResource.ImageVector.
        val diamondImage = if (isNightMode) Icons.Colored.DiamondDark else Icons.Colored.Diamond
        MembershipEnrollBanner(labelText = "ダイヤモンド会員限定オファー", image = IconResource.ImageVector(imageVector = diamondImage), serviceName = "Marriott Bonvoy", reward = "12,500円", enroll = true, onClick = {}, isInModal = true)
        MembershipEnrollBanner(labelText = "ダイヤモンド会員限定オファー", image = IconResource.ImageVector(imageVector = diamondImage), serviceName = "Marriott Bonvoy", reward = "12,500円", enroll = true, onClick = {}, isInModal = false)
        // A fixed 284 dp width, combined with the longer service name, shows the banner narrower
        // than the fill-width parent.
        MembershipEnrollBanner(labelText = "ダイヤモンド会員限定オファー", image = IconResource.ImageVector(imageVector = diamondImage), serviceName = "Small Marriott Bonvoy", reward = "12,500円", enroll = true, onClick = {}, modifier = Modifier.width(284.dp), isInModal = false)
        // The second set repeats the same three layouts with enroll = false and a percentage
        // reward.
        MembershipEnrollBanner(labelText = "ダイヤモンド会員限定オファー", image = IconResource.ImageVector(imageVector = diamondImage), serviceName = "Marriott Bonvoy", reward = "5%", enroll = false, onClick = {}, isInModal = true)
        MembershipEnrollBanner(labelText = "ダイヤモンド会員限定オファー", image = IconResource.ImageVector(imageVector = diamondImage), serviceName = "Marriott Bonvoy", reward = "5%", enroll = false, onClick = {}, isInModal = false)
        MembershipEnrollBanner(labelText = "ダイヤモンド会員限定オファー", image = IconResource.ImageVector(imageVector = diamondImage), serviceName = "Small Marriott Bonvoy", reward = "5%", enroll = false, onClick = {}, modifier = Modifier.width(284.dp), isInModal = false)
    }
}
