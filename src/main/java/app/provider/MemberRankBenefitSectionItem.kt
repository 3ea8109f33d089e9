package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import kotlinx.collections.immutable.toImmutableList

/** Lazy list item content: a divider followed by the member rank benefit section. */
internal fun MemberRankBenefitSectionItem(
    benefit: MemberRankBenefit,
    items: List<Benefit>,
    onClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    SectionDivider(Modifier.padding(vertical = TravelTheme.spacing.medium3))
    MemberRankBenefitSection(
        benefit.rank,
        items.toImmutableList(),
        onClick,
        Modifier.testTag("planDetailMemberRankBenefitSection"),
    )
}
