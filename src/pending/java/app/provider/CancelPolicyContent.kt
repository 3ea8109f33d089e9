package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies

// Cancel policy content: mode 0 shows the room detail variant, any other mode the plan detail one
@Composable
private fun CancelPolicyContent(
  mode: Int,
  cancelPolicies: CancelPolicies,
  expanded: Boolean,
  modifier: Modifier,
) {
  // Only 0 selects the room detail variant. Any other value, including negatives, falls to the
  // plan detail variant.
  when (mode) {
    0 -> RoomDetailCancelPolicy(cancelPolicies, expanded, modifier)
    else -> PlanDetailCancelPolicy(cancelPolicies, expanded, modifier)
  }
}
