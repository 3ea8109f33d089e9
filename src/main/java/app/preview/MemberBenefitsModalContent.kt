/*
 * Builds the benefits modal body as one column: a full-width header with a back action and a title
 * from a string resource, then a lazy list with one MemberBenefitItem row per benefit. The padding
 * handed in by the surrounding container is applied to the whole column, so header and list both
 * stay clear of it.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.provider.data.Benefit
import kotlinx.collections.immutable.ImmutableList

internal class MemberBenefitsModalContent(
    val onBack: () -> Unit,
    val benefits: ImmutableList<Benefit>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(it: PaddingValues) {
        Column(Modifier.padding(it)) {
            TravelModalHeader(
                onBack,
                stringResource(2131886562),
                modifier = Modifier.fillMaxWidth().testTag("memberBenefitsModalHeader")
            )
            // list
            LazyColumn {
                // Each row creates a MemberBenefitItem over the whole list and calls it with its
                // own index, so with three benefits the rows at 0, 1 and 2 each pick their
                // matching entry.
                items(count = benefits.size) { MemberBenefitItem(benefits)(this, it) }
            }
        }
    }
}
