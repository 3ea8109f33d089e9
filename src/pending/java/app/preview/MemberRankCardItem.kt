/*
 * Renders one lazy-list item that shows a member's rank as a coloured card. The card colour
 * depends on the rank. Inside it, the rank icon sits beside a welcome line with the member's name
 * and a rank label. An upgrade message with the provider name filled in sits below them.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.MemberRank

@Composable
fun LazyItemScope.MemberRankCardItem(rank: MemberRank, providerName: String, memberName: String) {
    // rankColor is a val assigned in each branch, so a MemberRank value not covered here would
    // leave it unassigned and the file would not compile.
    val rankColor: Color
    when (rank) {
        MemberRank.PLATINUM -> {
            rankColor = TravelTheme.colors.rakutenPlatinum
        }

        MemberRank.DIAMOND -> {
            rankColor = TravelTheme.colors.rakutenDiamond
        }
    }

    // The colour chosen above becomes the card background, and the shadow is turned off, so the
    // rank colour alone sets the card apart.
    TravelCard(
        color = rankColor,
        shadow = TravelTheme.shadow.none,
        padding = PaddingValues(TravelTheme.spacing.medium2),
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Color.Unspecified keeps the rank icon's own colours instead of tinting it.
                    TravelIcon(icon = rank.icon, size = 48, tint = Color.Unspecified)
                    Column {
                        // The "MemberName" token in the welcome string is swapped for memberName
                        // through the pair-based replace extension.
                        TravelText(
                            text = stringResource(R.string.loungeHomepageWelcomeMessage_Text_title)
                                .replace("MemberName" to memberName),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                        )
                        // The rank label comes from the rank itself, so it always matches the card
                        // colour chosen above.
                        TravelText(
                            text = stringResource(rank.rankStringRes),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                        )
                    }
                }
                // The upgrade text is per rank, with the "ProviderName" token swapped for
                // providerName, and it uses the secondary colour and smaller label style.
                TravelText(
                    text = stringResource(rank.membershipUpgradeText)
                        .replace("ProviderName" to providerName),
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        },
    )
}
