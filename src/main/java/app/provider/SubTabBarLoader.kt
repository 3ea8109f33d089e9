/*
 * Loads the data for one overview sub tab and writes the result into the matching view model
 * state. Theme tabs make one theme request, while accommodation experience tabs first fetch a
 * status and make a second title request only for LOADING. Basic information and news tabs make no
 * request and change no state. Every failure is kept as an error state rather than thrown, so the
 * screen always receives a state to render.
 */
package app.provider

import accommodation.status.model.AccommodationStatus
import app.result.ApiResults
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar.AccomodationExperience
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar.BasicInformation
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar.News
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar.Theme

internal class SubTabBarLoader(
    private val tab: ProviderDetailOverViewSubTabBar,
    private val viewModel: ProviderDetailViewModel
) {

    suspend fun load() {
        when (tab) {
            is AccomodationExperience -> accommodationExperience(tab)?.let {
                // Assigning value replaces the previous state, so each load overwrites the last
                // result for this tab.
                viewModel.accommodationExperienceState.value = it
            }

            is Theme -> theme(tab)?.let {
                viewModel.themeState.value = it
            }

            BasicInformation -> {
                // do nothing
            }

            is News -> {
                // do nothing
            }
        }
    }

    private suspend fun theme(
        tab: Theme
    ): ThemeState? {
        // Success wraps the fetched theme in LoadedThemeState; a failure carries its error in
        // ErrorThemeState.
        return when (val response = viewModel.getThemeDataUseCase.providerApiClient.fetchThemeData(
            viewModel.hotelNo,
            tab.id
        )) {
            is ApiResults.Success -> {
                LoadedThemeState(response.value)
            }

            is ApiResults.Failure -> {
                ErrorThemeState(response.error)
            }
        }
    }

    private suspend fun accommodationExperience(
        tab: AccomodationExperience
    ): AccommodationExperienceState? {
        // A failed status call ends here with ErrorState; only a successful status decides whether
        // the title request runs.
        return when (val statusResult =
            viewModel.getAccommodationExperienceStatusUseCase.providerApiClient.fetchAccommodationExperienceStatus(
                viewModel.hotelNo, tab.uuid
            )) {
            is ApiResults.Failure -> ErrorState(statusResult.error)
            is ApiResults.Success -> {
                when (statusResult.value.status) {
                    // For example, status LOADING followed by a successful title call yields
                    // LoadedState, while a failed title call yields ErrorState.
                    AccommodationStatus.LOADING -> accommodationTitle(tab)
                    // These statuses still show the tab's title but fetch nothing more.
                    // NOT_FOUND (no status given) counts as no experience.
                    AccommodationStatus.NO_EXPERIENCE, AccommodationStatus.ERROR, AccommodationStatus.NOT_FOUND ->
                        NotAvailableState(
                            expText = tab.accomExpTitle
                        )
                }
            }
        }
    }

    private suspend fun accommodationTitle(
        tab: AccomodationExperience
    ): AccommodationExperienceState? {
        // LoadedState pairs the fetched experience with the tab's own title; a failure of this
        // second call becomes ErrorState, just like a failed status call.
        return when (val titleResult =
            viewModel.getAccommodationExperienceUseCase.providerApiClient.loadAccommodationExperienceTitle(
                viewModel.hotelNo, tab.uuid
            )) {

            is ApiResults.Success -> LoadedState(
                experience = titleResult.value,
                accomExpTitle = tab.accomExpTitle
            )

            is ApiResults.Failure -> ErrorState(titleResult.error)
        }
    }

}
