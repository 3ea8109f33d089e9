/*
 * Drives the home tab's search panel against the test server. A previous area search for Kyoto is
 * saved first, then a SearchViewModel is assembled by hand from repositories and use cases. The
 * view model shares one user reference, one clock, one search repository and one selected-filters
 * repository. HomeScreen is composed with stubbed navigation, and the test waits for the panel to
 * show the saved search. It then clicks the search button and checks that the search was started
 * with the saved area and saved again. Waiting is done by polling the main looper until a
 * condition on the screen or the recorded calls holds.
 */
package jp.co.valvilio.travel.andro.home.ui

import testsupport.StandInClass
import testsupport.stub
import testsupport.waitOnMainLooper
import testsupport.searchRepository
import testsupport.guestSession
import app.review.usecase.GetUnpostedReviewUseCase
import app.search.flow.ReviewRepository
import testsupport.root
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import app.ui2.LocalHolder
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session.DeviceLoginStore
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import app.branonex.AccessTokenService
import app.data.CampaignPointUpTask
import app.data.LastSearchTask
import app.data.SaveProviderHistoryUseCase
import app.flow2.LoginSession
import app.flow3.NotificationRepository
import app.home.data.DomesticRepository
import app.notice.ui.CombineNotificationListUseCase
import app.notification.NotificationRemoteSource
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.reservation2.ClearFiltersCacheUseCase
import app.result.ApiResults
import app.review.PostReviewNotificationAction
import app.review.edit.DisabledReviewPrefs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.SearchNavigation
import app.search.navigation.GuestSelectionScreenDestination
import app.search.*
import app.search.filter.SearchViewModel
import app.search.filter2.*
import app.search.flow2.ProviderHistoryDeleter
import app.search.flow2.ProviderRepositoryHolder
import app.search.flow2.ProviderSearchSource
import app.tooltip.KeywordTooltipProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import java.io.File
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.network.core.DomesticApiClientService
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import jp.co.valvilio.travel.andro.search.data.*
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.*
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import provider.data.ItemListState
import r10.one.auth.session.SessionProvider
import standin.AppClients

/** The home tab: the search panel filled from the last search (an area of the stand-in server), and a search started from it. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : StandInClass() {
    /**
     * The application context, used for files and for the session.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call makes a new DataStore over its own file in filesDir. The names used below are all
     * different.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { File(app.filesDir, "$name.preferences_pb") }

    @Test
    fun panelShowsTheLastSearchAndTheSearchButtonSavesItAndOpensTheResults() {
        val clients = AppClients.get()
        // One UTC clock serves the session, the repository, the view model and the check-in date,
        // so "next week" is the same day everywhere.
        val clock = Clock.systemUTC()
        val session = guestSession(clock)
        val user = UserRepositoryRef(session)
        val repository = searchRepository(user, clock, app)
        val searchApi = SearchApiClient(clients.apiClientService())
        // The guest searched Kyoto (an area of the stand-in server) for two adults, next week.
        val kyoto = runBlocking { (searchApi.getCountryAreas() as ApiResults.Success<CountryAreas>).value.mainCities.first { it.name == "Kyoto" } }
        // The check-in is 7 days from today and the check-out is 2 days after that.
        val checkIn = LocalDate.now(clock).plusDays(7)
        // These guest counts give the two adults that the assertion further down expects.
        runBlocking { repository.saveSearch(SearchType.AreaSearch(kyoto), checkIn, checkIn.plusDays(2), Guests(1, 2, 0, 0, 0, 0, 0, 0), emptyMap()) }
        // The first save time is recorded so the later save can be shown to be newer.
        val firstSearchedAt = runBlocking { repository.getLastSearch() }!!.searchedAt

        // The same selected-filters instance goes to every filter use case, so they all act on one
        // selection.
        val selected = SelectedFiltersRepository()
        val filters = FilterRepository(searchApi)
        val remoteConfig = FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json)
        val notifications = NotificationRemoteSource().apply { apiClientService = clients.notificationApiClientService() }
        val reviewPrefs = DisabledReviewPrefs(store("reviews"))
        val history = ProviderSearchSource(clients.providerApiClient(), ItemListState(), user)
        val recentSearches = GetRecentSearchesUseCase(clients.providerApiClient(), repository, user)
        // The arguments are positional and must follow the view model's constructor order.
        val viewModel = SearchViewModel(
            history, ProviderHistoryDeleter(clients.providerApiClient(), history.providerRepository, user, history),
            recentSearches,
            DeleteRecentSearchUseCase(clients.providerApiClient(), repository, user),
            SaveProviderHistoryUseCase(history.providerRepository, history), ProviderRepositoryHolder(ItemListState()),
            SearchSettingsUseCase(repository), FilterFlowFactory(selected, filters, SearchFilterOrderUseCase(), user), UpdateFilterStateUseCase(selected), UpdatePriceRangeUseCase(selected), SetNewFiltersUseCase(selected),
            LoginSession(app, stub<SessionProvider>(), session, stub<AccessTokenService>(), IdSDKExchangeTokenConfiguration("s", "a", emptySet()),
                FirebaseCustomKeys(), DeviceLoginStore(store("device"))),
            UpdatePriceRangeUseCase(selected), ClearFiltersCacheUseCase(filters), AreaListUtil(repository), remoteConfig, LastSearchTask(repository),
            FetchFiltersUseCase(filters, user), user, UserStateController(session), UserStateController(session),
            CampaignPointUpTask(PromotionApiClient(clients.apiClientService()), user),
            CombineNotificationListUseCase(NotificationRepository(notifications, store("notifications"))), snapshot.GetCampaignBannerConfigUseCase(remoteConfig),
            GetUnpostedReviewUseCase(ReviewRepository(CoroutineScope(Dispatchers.Unconfined), clients.reviewApiClient(), user), reviewPrefs, clock),
            PostReviewNotificationAction(reviewPrefs, 0), PostReviewNotificationAction(reviewPrefs, 1), clients.reviewApiClient(),
            DomesticRepository(DomesticApiClientService(clients.api, clients.cache)), clock, KeywordTooltipProvider(store("tooltip")),
            SearchUseCase(repository, user, clients.providerApiClient(), recentSearches, FilterMapLoader(FilterRequestUseCase(selected)),
                SearchAnalyticsSender(CoroutineScope(Dispatchers.Unconfined))),
        )
        // Collects the first argument of each startSearch call on the navigation stub; other calls
        // are ignored.
        val started = mutableListOf<Any?>()
        val searchNavigation = stub<SearchNavigation> { name, args -> if (name == "startSearch") started += args!![0] }
        // The home reads its activity from the activity local, which MainActivity provides.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        // The ResultRecipient stub is cast without a check to the guest-selection destination type
        // that HomeScreen takes.
        activity.setContent { CompositionLocalProvider(LocalHolder.defaultLocal provides activity) { HomeScreen(stub<DestinationsNavigator>(), searchNavigation, stub(), stub<ResultRecipient<*, *>>() as ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>, stub(), stub(), viewModel) } }

        // The panel shows the last search's area and its dates; the recent searches list it too.
        waitFor(activity) { texts(activity).count { it == "Kyoto" } >= 2 }
        // The view model's date pair must equal the saved check-in and check-out.
        assertEquals(checkIn to checkIn.plusDays(2), viewModel.searchConditionState.value)
        assertEquals(2, viewModel.guests.value.nAdults)

        // In the merged tree, the button's node is found by its test tag and carries the click
        // action.
        nodes(activity, merged = true).first { it.config.getOrNull(SemanticsProperties.TestTag) == "homeSearchButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The search starts asynchronously after the click, so the test waits until a call has
        // been recorded.
        waitFor(activity) { started.isNotEmpty() }
        // Exactly one search was started, for the saved Kyoto area.
        assertEquals(listOf(SearchType.AreaSearch(kyoto)), started)
        // The search was saved again (the recent search moves to now) before the results opened.
        assertTrue(runBlocking { repository.getLastSearch() }!!.searchedAt.isAfter(firstSearchedAt))
    }

    /**
     * Polls the main looper until check holds, passing the current texts along with it.
     */
    private fun waitFor(activity: ComponentActivity, check: () -> Boolean) = waitOnMainLooper({ texts(activity) }, check)

    /**
     * merged chooses between the merged and unmerged semantics trees.
     */
    private fun nodes(activity: ComponentActivity, merged: Boolean): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    /**
     * Reads the unmerged tree, so each text stays on its own node. This is what lets "Kyoto" be
     * counted once for the panel and again for the recent searches.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity, merged = false).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
