package benefits

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.preview.MemberBenefitItem
import app.provider.icon
import app.provider.nameRes
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import kotlinx.collections.immutable.ImmutableList

/**
 * The member-rank benefits sheet's rows (declared nowhere; written from MemberRankBenefitsContent's call): the rank's
 * title with its emblem, the member's name and the accommodation's, then the coupon benefit and each benefit as a
 * header with its description (the benefit list's MemberBenefitItem).
 */
internal fun LazyListScope.memberRankBenefitItems(
    couponBenefit: Benefit?,
    benefits: ImmutableList<Benefit>?,
    memberRank: MemberRank,
    providerName: String,
    userName: String,
) {
    item {
        TravelText(
            text = stringResource(memberRank.nameRes),
            modifier = Modifier.testTag("memberRankBenefitsTitle"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            iconColor = Color.Unspecified,
            icon = memberRank.icon,
            iconSize = TravelTheme.iconSize.large1,
        )
        TravelText(text = userName, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall)
        TravelText(text = providerName, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall)
    }
    val rows = listOfNotNull(couponBenefit) + benefits.orEmpty()
    items(rows.size) { MemberBenefitItem(rows)(this, it) }
}
