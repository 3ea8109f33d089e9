/*
 * Singleton composable that fills the screen with a MemberRankRewardsBottomSheet fed fixed sample
 * data: two rewards, a sheet state that starts expanded, remembered callbacks and no tracker.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.reservation.data.MemberRankRewards
import app.reservation.data.Reward
import app.reservation.data.RewardCode
import app.sheet.SheetState
import app.sheet.SheetValue

object MemberRankRewardsSheetContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            // The SheetState is built anew on every composition from the current LocalDensity.
            // Only its change callback is remembered, so that callback instance survives
            // recomposition while the state object does not.
            MemberRankRewardsBottomSheet(
                memberRankRewards = MemberRankRewards(rewardList = listOf(
                    Reward(RewardCode.BREAKFAST_BENEFIT_FLAG, "rewardTitle", "rewardContent"),
                    Reward(RewardCode.EARLY_CHECK_IN_BENEFIT_FLAG, "", "rewardContent2")
                )),
                sheetState = SheetState(
                    false,
                    LocalDensity.current,
                    SheetValue.Expanded,
                    remember { SheetValueChangeCallback(7) },
                    false
                ),
                onDismissRequest = remember { IchibaLinkSerializer(3) },
                tracker = null
            )
        }
    }
}
