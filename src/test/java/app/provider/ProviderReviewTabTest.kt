package app.provider

import testsupport.waitOnMainLooper
import testsupport.reviewerAlice
import testsupport.sessionManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.auth.session2.UserRepositoryRef
import app.gallery.LoadedState as GalleryLoaded
import app.review.models.Keyword
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import app.review2.LoadedState
import app.search.flow.KeywordState
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.data.ProviderDetailTab
import standin.AppClients
import standin.StandInServer
import jp.co.valvilio.travel.andro.search.data.repository.*

/** The detail screen's reviews and gallery tabs over the stand-in's reviews and photos. */
@RunWith(RobolectricTestRunner::class)
class ProviderReviewTabTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        /**
         * Runs once after the last test; clearAppSetting is paired with the startForApp call
         * above.
         */
        @JvmStatic @AfterClass
        fun stop() { server.stop(); StandInServer.clearAppSetting() }

        /**
         * Pushes reviewerAlice (signed in) or null (signed out) into a new session manager's state
         * flow before wrapping it; every call shown passes false, so these view models run signed
         * out.
         */
        fun session(signedIn: Boolean) = UserRepositoryRef(sessionManager().apply { getStateFlow().tryEmit(if (signedIn) reviewerAlice else null) })

        /** The app's search store over a fresh search database. */
        fun searchRepository() = testsupport.searchRepository(session(signedIn = false))

        /** The plans' promotions (the detail's rooms and plans tabs), offered by the stand-in for the stored search. */
        fun promotions(search: SearchRepository) = app.promotion.usecase.GetPromotionDetailUseCase(
            jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient(AppClients.get().apiClientService()), search, session(signedIn = false))

        /** The shown plans' bookmark check (the detail's rooms tab), for a device of its own. */
        fun checkBookmarks() = app.bookmark.BookmarkRepository3(app.bookmark.BookmarkApiRepository(AppClients.get().bookmarkApiClientService()),
            session(signedIn = false), app.auth.session2.GetDeviceIdUseCase(app.auth.session2.DeviceIdRepository(
                androidx.datastore.preferences.core.PreferenceDataStoreFactory.create(scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined)) {
                    // The nanoTime suffix gives each call its own preferences file, since
                    // DataStore rejects two active instances on one file.
                    java.io.File(RuntimeEnvironment.getApplication().filesDir, "device${System.nanoTime()}.preferences_pb") })))
    }

    // JUnit makes a new test instance per test, so each test gets an empty keyword store.
    private val filters = KeywordState()

    // The two bookmark lambdas throw, so any path that reaches them fails the test; the promotion
    // use case shares this view model's search store.
    private fun viewModel(hotelNo: Long) = searchRepository().let { search -> ProviderDetailViewModel(
        NavBackStackEntry.create(RuntimeEnvironment.getApplication(), NavDestination("test")), hotelNo, ReviewTab.REVIEW,
        ProviderDetailTab.OVERVIEWS, "", false, RoomPlanTab.ROOM, false, "",
        AppClients.get().providerApiClient(), AppClients.get().reviewApiClient(), filters, session(signedIn = false), search,
        { error("no bookmark here") }, { error("no bookmark here") }, RoomPlanTabTest.filterFlowFactory(),
        promotionDetailUseCase = { promotions(search) }, checkBookmarkUseCase = checkBookmarks(),
    ) }

    // Null until the review state is LoadedState, so waiting for non-null means the first page has
    // loaded.
    private fun ProviderDetailViewModel.reviewTitles() = (reviewContentState.value as? LoadedState)?.reviews?.map { it.title }

    @Test
    fun reviewsTabListsTheAccommodationsReviewsNewestFirst() {
        val vm = viewModel(1003)
        vm.loadReviews()
        waitOnMainLooper { vm.reviewTitles() != null }
        val stored = standin.StandInData.reviews.filter { it.providerId == 1003L }.sortedByDescending { it.date }.map { it.title }
        assertEquals(stored, vm.reviewTitles())
        assertEquals(stored.size, vm.reviewTotal.value)
    }

    // A filter chosen on the filter screen lands in the shared store: the list loads again with it.
    @Test
    fun aChosenKeywordFilterNarrowsTheList() {
        val vm = viewModel(1003)
        vm.loadReviews()
        waitOnMainLooper { vm.reviewTitles() != null }
        val first = standin.StandInData.reviews.filter { it.providerId == 1003L }.maxBy { it.date }
        // The newest review's title as the sole keyword must match that review alone for the wait
        // below to end.
        filters.mutableFilters.value = listOf(Keyword(first.title))
        waitOnMainLooper { vm.reviewTitles() == listOf(first.title) }
        assertEquals(listOf(first.title), vm.reviewTitles())

        vm.clearSelectedReviewFilters()
        // Waits for more than one title rather than an exact count, then checks the count equals
        // all of 1003's reviews.
        waitOnMainLooper { (vm.reviewTitles()?.size ?: 0) > 1 }
        assertEquals(standin.StandInData.reviews.count { it.providerId == 1003L }, vm.reviewTitles()?.size)

        // Typed words join the filters one by one (half- and full-width spaces), each once (the screen's mode 12).
        ProviderEventHandler2(vm, 12)(" spa\u3000breakfast spa ")
        assertEquals(listOf(Keyword("spa"), Keyword("breakfast")), filters.filters.value)
    }

    // An order chosen on the sort sheet loads the list again from the start in that order.
    @Test
    fun aChosenOrderReloadsTheListInThatOrder() {
        val vm = viewModel(1003)
        vm.loadReviews()
        waitOnMainLooper { vm.reviewTitles() != null }
        vm.onReviewSortChange(ReviewSort.LOWEST_REVIEW_SCORE)
        val lowestFirst = standin.StandInData.reviews.filter { it.providerId == 1003L }.sortedBy { it.score }.map { it.title }
        waitOnMainLooper { vm.reviewTitles() == lowestFirst }
        assertEquals(lowestFirst, vm.reviewTitles())
        assertEquals(ReviewSort.LOWEST_REVIEW_SCORE, vm.reviewSortOrder.value)
    }

    @Test
    fun galleryTabShowsThePhotosByCategory() {
        // No load call is made: building the view model alone brings the gallery state to
        // GalleryLoaded.
        val vm = viewModel(1003)
        val holder = vm.galleryStateHolder
        waitOnMainLooper { holder.state.value is GalleryLoaded }
        val gallery = (holder.state.value as GalleryLoaded).gallery
        assertEquals(listOf("exterior", "lobby", "room", "video"), gallery.map { it.name })
        assertEquals(listOf("1003_room.png"), gallery.single { it.name == "room" }.media.map { it.fileName })
    }
}
