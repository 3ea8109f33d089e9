/*
 * Wraps the rank benefits content in a Material 3 Scaffold painted with the theme's low canvas
 * colour, for use as the body of a column-scoped sheet. Every constructor value is handed
 * unchanged to MemberRankBenefitsContent.
 */
package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import kotlinx.collections.immutable.ImmutableList

internal class MemberBenefitsSheet(
    val onClose: () -> Unit,
    val memberRank: MemberRank,
    val title: String,
    val subtitle: String,
    val benefit: Benefit?,
    val benefitList: ImmutableList<Benefit>?
) : @Composable (ColumnScope) -> Unit { @Composable  override fun invoke(scope: ColumnScope) {
        // The Scaffold's inner padding reaches the content by building MemberRankBenefitsContent
        // and invoking it with that padding value.
        Scaffold(
            containerColor = TravelTheme.colors.canvasLow,
            content = { MemberRankBenefitsContent(onClose, memberRank, title, subtitle, benefit, benefitList)(it) },
        )
    }
}
