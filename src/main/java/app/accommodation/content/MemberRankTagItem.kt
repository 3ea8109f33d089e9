/*
 * Shows a member-rank tag with an info button as a lazy-list item, and only when the state holds
 * at least one member benefit. Platinum and diamond ranks each get their own tag. The tag's info
 * click runs onShowBenefit through a remembered BenefitClickCallback.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import booking.steptwo.data.AccommodationContentNavArgs
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomDiamondTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomPlatinumTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.MemberRank

class MemberRankTagItem(
    private val state: AccommodationContentNavArgs, private val onShowBenefit: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // With no memberRankBenefit, or a null or empty benefit list, the method returns before
        // the divider, so nothing is drawn.
        val memberRankBenefit = state.memberRankBenefit ?: return
        if (memberRankBenefit.benefits.isNullOrEmpty()) return
        // Reads the same value as memberRankBenefit above, which is already known to be non-null
        // here.
        val memberRank = state.memberRankBenefit.rank

        TravelDivider(
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
        )
        // There is no else branch. Any other rank still gets the divider drawn above, but no tag.
        when (memberRank) {
            MemberRank.MEMBER_RANK_PLATINUM -> {
                TravelProviderPlanRoomPlatinumTag(
                    onInfoClick = remember(onShowBenefit) {
                        BenefitClickCallback(
                            onShowBenefit,
                            0,
                        )
                    },
                )
            }

            MemberRank.MEMBER_RANK_DIAMOND -> {
                TravelProviderPlanRoomDiamondTag(
                    onInfoClick = remember(onShowBenefit) {
                        BenefitClickCallback(
                            onShowBenefit,
                            1,
                        )
                    },
                )
            }
        }
    }
}
