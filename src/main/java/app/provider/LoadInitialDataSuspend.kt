/*
 * Loads the given plan into the promotion reminder repository first, then the provider promotion
 * reminder repository.
 */
package app.provider

import provider.data.ProviderPlan

internal suspend fun loadInitialData(
    viewModel: ProviderDetailViewModel,
    providerData: ProviderPlan,
) {
    viewModel.promotionReminderRepository.load(providerData)
    viewModel.providerPromotionReminderRepository.load(providerData)
}
