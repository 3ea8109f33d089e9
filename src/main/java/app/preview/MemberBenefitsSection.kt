/*
 * Adds a divider and the member-benefits block for a provider, but only when the detail carries a
 * member-rank benefit and a title is given; otherwise it draws nothing.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList
import provider.data.BasicInfo

@Composable
fun MemberBenefitsSection(
    detail: BasicInfo,
    title: String?
) {
    detail.memberRankBenefit?.let { benefit ->
        if (title != null) {
            SectionDivider()
            // A null benefits list stays null through the safe call rather than becoming an empty
            // list.
            val benefits = benefit.benefits?.toImmutableList()
            // The title is passed on as the user name.
            MemberBenefits(
                userName = title,
                providerName = detail.providerName,
                memberRank = benefit.rank,
                benefitList = benefits,
                benefit = benefit.couponBenefit,
                modifier = Modifier
                    .padding(vertical = TravelTheme.spacing.medium3)
                    .testTag("providerDetailOverviewBasicInformationMemberBenefits")
            )
        }
    }
}
