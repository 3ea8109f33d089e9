/*
 * Renders the bookmark screen body in Compose from state objects supplied by the caller, while the
 * view model and navigation actions handle user events. A logged-out user gets only a login
 * prompt. Otherwise the current tab picks between the plan list and the provider list, and each
 * shows a centered spinner until its state is Loaded. Entering a tab writes it into
 * viewModel.selectedTab and reports a flag through onTabSelected, and provider errors show a
 * message from a keyed effect. After the tab content, a spinner is drawn whenever the separate
 * operation state is Processing.
 */
package app.bookmark

import X.L6_2
import app.profile.models.UserInfo
import android.content.Context
import androidx.appcompat.app.i_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.res.stringResource
import auth.isLoggedOut
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.common.R as AndroC
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoadingDefaults
import login.NotLoggedInScreen
import app.rpc.args.SearchNavigation
import player.PlayerController
import we.E_2

/**
 * The body reads every State parameter through .value, so a change to any of them recomposes the
 * parts that read it; the function keeps no state of its own.
 */
@Composable
fun BookmarkScreenContent(
    innerPadding: PaddingValues,
    viewModel: BookmarkViewModel,
    onTabSelected: (Boolean) -> Unit,
    loggedInState: State<UserInfo>,
    host: i_2,
    tabState: State<BookmarkTab>,
    expandedState: State<Boolean>,
    providersState: State<BookmarkProvidersState>,
    providerCount: State<Int>,
    providerFlagOne: State<Boolean>,
    providerFlagTwo: State<Boolean>,
    providerIntOne: State<Int>,
    providerIntTwo: State<Int>,
    selectedPlans: State<Set<Any>>,
    selectedProviders: State<Set<Any>>,
    providerFlagThree: State<Boolean>,
    actions: SearchNavigation,
    eventSink: E_2,
    navigator: L6_2,
    context: Context,
    strings: PlayerController,
    planSetState: State<BookmarkPlansState>,
    planCountState: State<Int>,
    planLoadingState: State<Boolean>,
    errorState: State<BookmarkState>
) {
    // fillMaxSize comes before padding, so the Column takes the full space and its content is
    // inset by the innerPadding the caller supplies.
    Column(
        modifier = a_2.d(Modifier.fillMaxSize().padding(innerPadding)) { }
    ) {
        val user = loggedInState.value
        // When isLoggedOut holds, neither tab is drawn and the processing spinner is skipped as
        // well; the login button passes host to onLoginClick.
        if (isLoggedOut(user)) {
            NotLoggedInScreen(
                title = stringResource(AndroC.string.clip_empty_login),
                subtitle = stringResource(AndroC.string.clip_empty_description),
                signup = { viewModel.onLoginClick(host) }
            )
        } else {
            when (tabState.value) {
                BookmarkTab.PLAN -> {
                    // Publish the selected tab
                    val tabFlow = viewModel.selectedTab
                    // Each pass re-reads the flow value and the loop repeats until tabFlow.i
                    // returns true for that value and PLAN; because this runs during composition,
                    // it runs again whenever this branch recomposes.
                    do {
                        val current = tabFlow.value
                    } while (!tabFlow.i(current, BookmarkTab.PLAN))
                    // The plan tab always reports true, whatever the expanded state is.
                    onTabSelected(true)
                    // Binding plans in the when lets the Loaded branch read plans.items after the
                    // smart cast.
                    when (val plans = planSetState.value) {
                        BookmarkPlansState.Loading -> {
                            Box(modifier = Modifier.fillMaxSize()) {
                                // While the plans are loading, the spinner fills the available
                                // area and no list is drawn.
                                TravelLoading(
                                    modifier = Modifier.align(Alignment.Center),
                                    iconSize = TravelLoadingDefaults.iconSize
                                )
                            }
                        }
                        is BookmarkPlansState.Loaded -> {
                            // The plan list gets planLoadingState's value as selectionMode, and
                            // searchRooms passes only constant arguments, so no plan data reaches
                            // the room search.
                            LoadedBookmarkPlanScreen(
                                totalCount = planCountState.value,
                                summaries = g2_2.e0(plans.items),
                                selectionMode = planLoadingState.value,
                                toggleSelection = { viewModel.setBusy(true) },
                                reloadPlans = { viewModel.refreshEvents() },
                                searchRooms = {
                                    actions.openRoomSearch(
                                        requestId = 0L,
                                        date = null,
                                        adultCount = "",
                                        childCount = "",
                                        infantCount = "",
                                        eitherCitizen = false
                                    )
                                },
                                planEvent = { actions.goBack() }
                            )
                        }
                    }
                }
                BookmarkTab.PROVIDER -> {
                    // Publish the selected tab
                    val tabFlow = viewModel.selectedTab
                    // This is the same retry loop as in the plan branch, with PROVIDER as the
                    // value.
                    do {
                        val current = tabFlow.value
                    } while (!tabFlow.i(current, BookmarkTab.PROVIDER))
                    // Here the flag is the inverse of expandedState: an expanded list sends false
                    // and a collapsed list sends true.
                    onTabSelected(!expandedState.value)
                    when (val providers = providersState.value) {
                        BookmarkProvidersState.Loading -> {
                            Box(modifier = Modifier.fillMaxSize()) {
                                TravelLoading(
                                    modifier = Modifier.align(Alignment.Center),
                                    iconSize = TravelLoadingDefaults.iconSize
                                )
                            }
                        }
                        is BookmarkProvidersState.Loaded -> {
                            // From expandedState.value onward the arguments are unnamed and bind
                            // by position, so they must follow the parameter order of
                            // LoadedBookmarkProviderScreen; swapping two lambdas of the same type
                            // would still compile.
                            LoadedBookmarkProviderScreen(
                                totalCount = providerCount.value,
                                providers = g2_2.e0(providers.items),
                                selectionMode = providerFlagOne.value,
                                loadMoreAvailable = providerFlagTwo.value,
                                remoteCount = providerIntOne.value,
                                expandedState.value,
                                nextPage = providerIntTwo.value,
                                paginationEnabled = providerFlagThree.value,
                                viewModel.providerListState,
                                g2_2.e0(selectedProviders.value),
                                g2_2.e0(selectedPlans.value),
                                { viewModel.onProviderClick(it) },
                                { viewModel.toggleSelectionMode() },
                                { actions.openProvider(it) },
                                { viewModel.selectAllProviders() },
                                { expanded ->
                                    onTabSelected(!expanded)
                                    // onTabSelected gets the same inversion used on entering this
                                    // tab, so the reported flag follows the value the user just
                                    // chose rather than the expandedState read at the last
                                    // composition.
                                    viewModel.setExpanded(expanded)
                                },
                                { viewModel.clearSelection() },
                                { viewModel.deleteSelectedProviders() },
                                { showSnackbarMessage(eventSink, navigator, context) },
                                { viewModel.openSelected(strings, selectedProviders.value) },
                                { viewModel.loadMoreProviders() },
                                { viewModel.refreshProviders() }
                            )

                            // A null error launches nothing. Otherwise the effect is keyed on the
                            // error value, so the message runs once per distinct error instead of
                            // on every recomposition, and a new error cancels the old effect and
                            // starts a new one.
                            providers.error?.let { error ->
                                LaunchedEffect(error) {
                                    // The message call receives only navigator and context, not
                                    // the error itself.
                                    showErrorMessage(navigator, context)
                                }
                            }
                        }
                    }
                }
            }

            // Overlays a loading indicator while an operation is running
            when (errorState.value) {
                // Idle and Done add nothing below the tab content.
                BookmarkState.Idle, BookmarkState.Done -> {}
                is BookmarkState.Processing -> {
                    // Processing is checked apart from the tab and list states, so this spinner
                    // can appear together with a loaded list.
                    Box(modifier = Modifier.fillMaxSize()) {
                        TravelLoading(
                            modifier = Modifier.align(Alignment.Center),
                            iconSize = TravelLoadingDefaults.iconSize
                        )
                    }
                }
            }
        }
    }
}
