package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * List item showing a section divider followed by the cancel policies of the plan via
 * [PlanDetailCancelPolicy].
 */
internal class CancelPolicyItem(
    private val planDetail: BasicPlanInformation,
    private val expanded: Boolean,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope is unused.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Its caller adds this item only when the plan has cancel policies.
        val cancelPolicies = planDetail.cancelPolicies ?: return
        // The divider comes first so the policies start as a new section. Vertical spacing is
        // medium3, and the policies get horizontal medium2.
        SectionDivider(modifier = Modifier.padding(vertical = TravelTheme.spacing.medium3))
        PlanDetailCancelPolicy(
            cancelPolicies = cancelPolicies,
            expanded = expanded,
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium2)
                .testTag("planDetailCancelPolicy"),
        )
    }
}
