/*
 * Holds every argument of one InternalPlanDetailScreen call, so the same call can be replayed
 * later as a (Composer, Int) function.
 */
package app.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import navresult.ResultArgs

class PlanDetailScreenContent(
    val planId: Long,
    val providerName: String,
    val planCountValue: Int?,
    val planCode: String?,
    val planName: String,
    val isFavorite: Boolean,
    val dateResultArgs: ResultArgs,
    val guestResultArgs: ResultArgs,
    val vacancyResultArgs: ResultArgs,
    val navigator: SearchNavigation,
    val bottomTabNavigator: BottomTabNavigator,
    val navigateUp: () -> Unit,
    val navigateTo: (Any?) -> Unit,
    val modifier: Modifier,
    val viewModel: PlanDetailViewModel,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed argument is not used; the stored flags are passed instead.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // changedFlags gets its lowest bit set before updateChangedFlags, while changedFlags2 goes
        // through updateChangedFlags unchanged and defaultFlags passes as stored. For example,
        // changedFlags 6 becomes 7.
        InternalPlanDetailScreen(planId, providerName, planCountValue, planCode, planName, isFavorite, dateResultArgs, guestResultArgs, vacancyResultArgs, navigator, bottomTabNavigator, navigateUp, navigateTo, modifier, viewModel, composer, updateChangedFlags(changedFlags or 0x1),
            updateChangedFlags(changedFlags2),
            defaultFlags
        )
    }
}
