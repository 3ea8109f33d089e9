/*
 * Reacts to overview load state by building the provider detail sub-tab list and picking a
 * starting tab. On a LoadedState it derives the tabs from the overview's experiences, themes and
 * topic count, and writes them to the view model's subTabBars. It then selects a matching theme
 * tab when themeId is set, or the news tab when the deeplink second parameter names TOPIC. Error
 * and initial states change nothing.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OverViewTabsLambda(private val viewModel: ProviderDetailViewModel) {
    suspend operator fun invoke(it: LocationMarker) {
        when (it) {
            is LoadedState -> {
                val overview = it.data
                val experiences =
                    overview.experiences
                val themes = overview.themes
                val emptyExperiences = experiences.isNullOrEmpty()
                val emptyThemes = themes.isNullOrEmpty()
                // Any nonzero count, even a negative one, counts as news here, while the deeplink
                // branch below requires a count above zero.
                val hasNews = overview.topicCount != 0

                buildList {
                    // BasicInformation leads only when some other tab follows, so an overview with
                    // no experiences, themes or news yields an empty list.
                    if (!emptyExperiences || !emptyThemes || hasNews) {
                        add(ProviderDetailOverViewSubTabBar.BasicInformation)
                    }

                    if (hasNews) {
                        // The second News argument is false only when News is the last tab, that
                        // is, when no experience or theme tabs follow.
                        add(if (emptyExperiences && emptyThemes) {
                            ProviderDetailOverViewSubTabBar.News(null, false)
                        } else {
                            ProviderDetailOverViewSubTabBar.News(null, true)
                        }
                        )
                    }
                    if (!emptyExperiences) {
                        // An experience gets hasScrollArrow false only if it equals the last
                        // experience and no themes follow; the check uses equality, so an earlier
                        // item equal to the last one also gets false.
                        experiences.orEmpty().forEach { experience ->
                            add(
                                if (experience == experiences.orEmpty().last() && emptyThemes) {
                                    ProviderDetailOverViewSubTabBar.AccomodationExperience(
                                        experienceId = experience.uuid,
                                        title = experience.title,
                                        hasScrollArrow = false
                                    )
                                } else {
                                    ProviderDetailOverViewSubTabBar.AccomodationExperience(
                                        experienceId = experience.uuid,
                                        title = experience.title,
                                        hasScrollArrow = true
                                    )
                                }
                            )
                        }
                    }

                    if (!emptyThemes) {
                        // Themes always close the list, so the last theme never has a scroll
                        // arrow, whatever the other sections hold.
                        themes.orEmpty().forEach { theme ->
                            add(
                                if (theme == themes.orEmpty().last()) {
                                    ProviderDetailOverViewSubTabBar.Theme(
                                        id = theme.id,
                                        title = theme.title,
                                        hasScrollArrow = false
                                    )
                                } else {
                                    ProviderDetailOverViewSubTabBar.Theme(
                                        id = theme.id,
                                        title = theme.title,
                                        hasScrollArrow = true
                                    )
                                }
                            )
                        }
                    }
                }.also {
                    // The new list replaces the old one outright; the previous state is ignored.
                    viewModel.subTabBars.update { state -> it }
                }

                // Ids are compared as strings, so a theme with id 12 matches themeId "12"; if none
                // matches, the selection is left as it was.
                if (viewModel.themeId.isNotEmpty()) {
                    // Select the theme tab whose id matches themeId
                    val theme = viewModel.themeId
                        .let {id ->
                            themes?.find { it.id.toString() == id }
                        }
                    if (theme != null) {
                        viewModel.selectSubTab(
                            ProviderDetailOverViewSubTabBar.Theme(
                                id = theme.id,
                                title = theme.title,
                                hasScrollArrow = theme != themes?.last()
                            )
                        )
                        // The value is read back after selectSubTab, and the loader runs in a new
                        // coroutine in viewModelScope rather than in the caller's.
                        val selectedTab = viewModel.selectedSubTab.value
                        viewModel.viewModelScope.launch {
                            SubTabBarLoader(selectedTab, viewModel)(this)
                        }
                    }
                } else if (viewModel.deeplinkSecondParam.equals(
                        ProviderDetailIntent.DeeplinkParam.TOPIC.name,
                        ignoreCase = true,
                    ) && overview.topicCount > 0
                ) {
                    // This follows the same arrow rule as the list: false when no experience or
                    // theme tabs exist.
                    if (emptyExperiences && emptyThemes) {
                        viewModel.selectSubTab(
                            ProviderDetailOverViewSubTabBar.News(null, false)
                        )
                    } else {
                        viewModel.selectSubTab(
                            ProviderDetailOverViewSubTabBar.News(null, true)
                        )
                    }
                }
            }

            is ErrorState,
            InitialState -> Unit
        }
    }
}
