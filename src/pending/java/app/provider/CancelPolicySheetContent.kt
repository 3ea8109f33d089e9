/*
 * Composable that shows CancelPolicyBottomSheet with fixed sample data inside a Column. It builds
 * a SheetState that starts fully expanded and keeps it across recompositions with remember. It
 * then assembles a CancelPolicies value with three dated policy entries and passes both to the
 * sheet with canShowBottomSheet forced to true.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import app.bookmark.DefaultValueProvider
import app.setting.review.SheetCallback
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import provider.data.PenaltyType

object CancelPolicySheetContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column {
            val density = LocalDensity.current
            // Keyed on density, so a density change creates a fresh state that restarts at
            // Expanded. With skipPartiallyExpanded set, the sheet has no half-open stop and only
            // moves between expanded and hidden.
            val sheetState = remember(density) {
                SheetState(
                    skipPartiallyExpanded = true,
                    density = density,
                    initialValue = SheetValue.Expanded,
                    confirmValueChange = SheetCallback(2),
                    skipHiddenState = false,
                )
            }
            // currentPolicy repeats the same-day 100% entry that closes the policies list, so the
            // current policy is the list's strictest one.
            val policies = CancelPolicies(
                currentPolicy = CancelPolicy(
                    dateTime = "当日 (2024年12月20日) 0:00以降",
                    description = "キャンセル料 宿泊代金の100%",
                    penaltyType = PenaltyType.FULL_PENALTY,
                ),
                policies = listOf(
                    CancelPolicy(
                        dateTime = "8日前（2024年11月8日） 23:59まで",
                        description = "キャンセル料は無料",
                        penaltyType = PenaltyType.NO_PENALTY,
                    ),
                    CancelPolicy(
                        dateTime = "13日前 (2024年12月20日) 0:00以降",
                        description = "キャンセル料 宿泊代金の15%",
                        penaltyType = PenaltyType.PARTIAL_PENALTY,
                    ),
                    CancelPolicy(
                        dateTime = "当日 (2024年12月20日) 0:00以降",
                        description = "キャンセル料 宿泊代金の100%",
                        penaltyType = PenaltyType.FULL_PENALTY,
                    ),
                ),
            )
            CancelPolicyBottomSheet(
                sheetState = sheetState,
                canShowBottomSheet = true,
                policies = policies,
                onDismissRequest = DefaultValueProvider(21),
            )
        }
    }
}
