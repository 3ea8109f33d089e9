/*
 * Lays out fixed sample cancel policies in a 300 dp column: four cases through
 * RoomDetailCancelPolicy, a divider, then the same four through PlanDetailCancelPolicy. Because
 * both groups receive identical inputs in the same order, any visual difference between them comes
 * from the two composables and not from the data. Every call passes isGuestAtCheckInUnconfirmed =
 * true, so only that value of the flag is exercised here.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import provider.data.PenaltyType

@Composable
fun CancelPolicySection() {
    // The fixed width keeps all eight blocks equally wide on any screen.
    Column(modifier = Modifier.width(300.dp)) {
        // The three penalty levels are named once and reused by both groups, each paired with
        // label text of matching severity.
        val noPenalty = PenaltyType.NO_PENALTY
        val partialPenalty = PenaltyType.PARTIAL_PENALTY
        val fullPenalty = PenaltyType.FULL_PENALTY

        // Case one: a single policy with no penalty and an empty second argument.
        RoomDetailCancelPolicy(
            cxlPolicies = CancelPolicies(
                CancelPolicy(
                    "8日前（2024年11月8日） 23:59まで",
                    "キャンセル料は無料",
                    noPenalty
                ),
                emptyList()
            ),
            isGuestAtCheckInUnconfirmed = true
        )

        // Case two: a partial penalty, again with an empty list.
        RoomDetailCancelPolicy(
            cxlPolicies = CancelPolicies(
                CancelPolicy(
                    "13日前 (2024年12月20日) 0:00以降",
                    "キャンセル料 宿泊代金の15%",
                    partialPenalty
                ),
                emptyList()
            ),
            isGuestAtCheckInUnconfirmed = true
        )

        // Case three: a full penalty, with the same policy also given as the only list element,
        // which covers a non-empty list.
        RoomDetailCancelPolicy(
            cxlPolicies = CancelPolicies(
                CancelPolicy(
                    "当日 (2024年12月20日) 0:00以降",
                    "キャンセル料 宿泊代金の100%",
                    fullPenalty
                ),
                listOf(
                    CancelPolicy(
                        "当日 (2024年12月20日) 0:00以降",
                        "キャンセル料 宿泊代金の100%",
                        fullPenalty
                    )
                )
            ),
            isGuestAtCheckInUnconfirmed = true
        )

        // Case four: null as the first argument with an empty list, which covers the input with no
        // policy at all.
        RoomDetailCancelPolicy(
            cxlPolicies = CancelPolicies(
                null,
                emptyList()
            ),
            isGuestAtCheckInUnconfirmed = true
        )

        // Separates the room detail renderings from the plan detail renderings.
        HorizontalDivider()

        // The plan detail group repeats the four cases above, so a change to one group's data must
        // be mirrored in the other to keep them comparable.
        PlanDetailCancelPolicy(
            cxlPolicies = CancelPolicies(
                CancelPolicy(
                    "8日前（2024年11月8日） 23:59まで",
                    "キャンセル料は無料",
                    noPenalty
                ),
                emptyList()
            ),
            isGuestAtCheckInUnconfirmed = true
        )

        PlanDetailCancelPolicy(
            cxlPolicies = CancelPolicies(
                CancelPolicy(
                    "13日前 (2024年12月20日) 0:00以降",
                    "キャンセル料 宿泊代金の15%",
                    partialPenalty
                ),
                emptyList()
            ),
            isGuestAtCheckInUnconfirmed = true
        )

        PlanDetailCancelPolicy(
            cxlPolicies = CancelPolicies(
                CancelPolicy(
                    "当日 (2024年12月20日) 0:00以降",
                    "キャンセル料 宿泊代金の100%",
                    fullPenalty
                ),
                listOf(
                    CancelPolicy(
                        "当日 (2024年12月20日) 0:00以降",
                        "キャンセル料 宿泊代金の100%",
                        fullPenalty
                    )
                )
            ),
            isGuestAtCheckInUnconfirmed = true
        )

        PlanDetailCancelPolicy(
            cxlPolicies = CancelPolicies(
                null,
                emptyList()
            ),
            isGuestAtCheckInUnconfirmed = true
        )
    }
}
