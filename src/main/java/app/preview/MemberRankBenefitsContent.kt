/*
 * Builds a modal screen as a composable function object that takes the caller's padding. It lays
 * out a column with a full-width header and a lazy list below it. The list's items come from
 * memberRankBenefitItems, which receives the rank data held by the constructor.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import benefits.memberRankBenefitItems
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import kotlinx.collections.immutable.ImmutableList

/**
 * Modal content with a header and a list of the benefits of a member rank.
 */
internal class MemberRankBenefitsContent(
    private val onClose: () -> Unit,
    private val memberRank: MemberRank,
    private val rankName: String,
    private val description: String,
    private val benefit: Benefit?,
    private val couponItems: ImmutableList<Benefit>?
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(innerPadding: PaddingValues) {
        // The caller's innerPadding is applied to the whole column, so both the header and the
        // list sit inside it.
        Column(Modifier.padding(innerPadding)) {
            // The close action is passed straight through as onClose; the title comes from a
            // string resource.
            TravelModalHeader(
                onClose,
                stringResource(2131886567),
                modifier =
                    Modifier.fillMaxWidth()
            )
            LazyColumn(
                contentPadding =
                    PaddingValues(TravelTheme.spacing.medium2)
            ) {
                // Arguments go in a different order from the constructor, and the nullable benefit
                // and couponItems are passed through unchanged.
                memberRankBenefitItems(benefit, couponItems, memberRank, description, rankName)
            }
        }
    }
}
