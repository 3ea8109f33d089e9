package app.provider

import kotlinx.coroutines.CoroutineScope
import provider.data.ProviderTopPlan

/**
 * Loads the plan with the primary loader, then with the secondary one.
 */
class LoadSequenceLambda(
    val viewModel: ProviderDetailViewModel,
    val topPlan: ProviderTopPlan,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The secondary load starts only after the primary one returns, and never runs if it
        // throws.
        viewModel.primaryLoader.load(topPlan)
        viewModel.secondaryLoader.load(topPlan)
    }
}
