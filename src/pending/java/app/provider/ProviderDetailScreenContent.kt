/*
 * Restart callback that calls ProviderDetailScreen again with every navigator, result argument,
 * identifier, flag and view model it captured, so the screen can be composed again with the inputs
 * it was first given. At call time it forwards the supplied Composer, while the flag values come
 * from its own fields.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import provider.data.ProviderDetailTab
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.ui.BackStackEntry
import player.PlayerController
import app.result.ResultArgs
import app.result.ResultNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab

/**
 * The fields follow ProviderDetailScreen's parameters in the same order, and the last three hold
 * two changed-flag words and the default mask.
 */
class ProviderDetailScreenContent(
    val navigator: PlayerController,
    val navBackStackEntry: BackStackEntry,
    val providerId: Long,
    val resultNavigator: ResultNavigator,
    val externalNavigator: SearchNavigation,
    val bottomTabNavigator: BottomTabNavigator,
    val yadoNewsFilterResultArgs: ResultArgs,
    val dateResultArgs: ResultArgs,
    val guestResultArgs: ResultArgs,
    val reSearchResultArgs: ResultArgs,
    val customFilterResultArgs: ResultArgs,
    val vacancyResultArgs: ResultArgs,
    val planFilter: ReviewTab,
    val detailState: ProviderDetailTab,
    val roomPlanTab: RoomPlanTab,
    val yadoCode: String,
    val planCode: String,
    val showPriceBreakdown: Boolean,
    val showFavorite: Boolean,
    val detailViewModel: ProviderDetailViewModel,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The call is positional, and many neighbouring parameters share types: six ResultArgs,
        // two String codes and two Booleans. Changing the order would still compile but would mix
        // values up, so it must match the screen's parameter list exactly. The first flags word
        // gets its lowest bit set before updateChangedFlags, so 4 becomes 5. The second is only
        // passed through updateChangedFlags, and defaultMask is forwarded unchanged.
        ProviderDetailScreen(
            navigator,
            navBackStackEntry,
            providerId,
            resultNavigator,
            externalNavigator,
            bottomTabNavigator,
            yadoNewsFilterResultArgs,
            dateResultArgs,
            guestResultArgs,
            reSearchResultArgs,
            customFilterResultArgs,
            vacancyResultArgs,
            planFilter,
            detailState,
            roomPlanTab,
            yadoCode,
            planCode,
            showPriceBreakdown,
            showFavorite,
            detailViewModel,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultMask,
        )
    }
}
