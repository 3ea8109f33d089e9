/*
 * Builds PlanDetailViewModel, RoomViewModel and ProviderDetailViewModel by hand over AppClients
 * clients. It checks the plan, room, price, point-breakdown and bookmark state for accommodation
 * 1004. A test emits its own user into the shared repository (a member UserInfo or null for a
 * guest) before it builds any model. planDetailViewModel also assigns the lateinit bookmarks
 * field, so it must run before marked or any use of bookmarks. Bookmark state is confirmed in two
 * ways: in the view-model flows, and through marked, which reads this device's plan list straight
 * from the bookmark API.
 */
package app.provider

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.searchRepository
import testsupport.sessionManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session2.DeviceIdRepository
import app.auth.session2.GetDeviceIdUseCase
import app.bookmark.BookmarkApiRepository
import app.bookmark.BookmarkPlansRepository
import app.bookmark.BookmarkRepository3
import app.bookmark.BookmarkRepository4
import app.bookmark.BookmarkRepositoryHolder
import app.bookmark.CheckBookmarkUseCase
import app.result.ApiResults
import app.bookmarkdatabase.BookmarkDatabase
import app.bookmarkdatabase.BookmarkSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.favorites.FavoritesDatabase
import app.favorites.FavoritesSchema
import app.promotion.usecase.GetBestMemberRateUseCase
import app.promotion.usecase.GetPointBreakdownUseCase
import app.promotion.usecase.GetPromotionDetailUseCase
import app.provider.usecase.GetDaysBetweenCheckInOutDatesUseCase
import app.provider.usecase.GetPlanDetailsUseCase
import app.provider.usecase.GetProviderDetailSearchUseCase
import app.search.filter2.GetSelectedFiltersUseCase
import app.search.filter2.ResetFiltersInheritanceUseCase
import app.search.filter2.UpdateFilterStateUseCase
import app.search.filter2.UpdatePriceRangeUseCase
import java.io.File
import jp.co.valvilio.travel.andro.common.utils.LazyLoader_Factory
import jp.co.valvilio.travel.andro.common.utils.LazyLoader_LoadCouponsUseCaseFactory_Impl
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import app.auth.session2.UserRepositoryRef
import app.rpc.args.DateSelectionResultArgs
import app.profile.models.Membership
import app.profile.models.UserInfo
import app.promotion.ui.PointBreakdownLoadedState
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import app.search.SearchSettingsUseCase
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AppClients

/** Plan detail and room detail view models over the stand-in: the plan's rooms and the room's plans, priced for the stay. */
@RunWith(RobolectricTestRunner::class)
class PlanAndRoomDetailViewModelTest : StandInClass() {
    /**
     * JUnit makes a new instance for each test, so each test gets its own user repository, and an
     * emitted user never carries over to another test.
     */
    private val user = run {
        val clock = Clock.systemUTC()
        UserRepositoryRef(sessionManager(clock))
    }

    /**
     * Each call makes a new SearchSettingsUseCase. Tests that need two models to share search
     * settings build one and pass it to both.
     */
    private fun searchUseCase() = SearchSettingsUseCase(searchRepository(user))

    /**
     * A fixed check-in day, so the weekday prices asserted below do not change with the clock.
     */
    private val monday = LocalDate.of(2027, 6, 7)

    /**
     * Assigned only inside planDetailViewModel. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookmarks: BookmarkRepository4

    private fun planDetailViewModel(search: SearchSettingsUseCase): PlanDetailViewModel {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val clients = AppClients.get()
        val filters = SelectedFiltersRepository()
        // The device id is kept in a DataStore file under the application's filesDir.
        val deviceId = GetDeviceIdUseCase(DeviceIdRepository(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "device.preferences_pb") }))
        val bookmarkApi = BookmarkApiRepository(clients.bookmarkApiClientService())
        // A null database name gives each SQLDelight driver an in-memory database, so both
        // databases start empty for every model.
        bookmarks = BookmarkRepository4(search.repository, scope, FavoritesDatabase(AndroidSqliteDriver(FavoritesSchema, context, null)),
            BookmarkDatabase(AndroidSqliteDriver(BookmarkSchema, context, null)), bookmarkApi, user, deviceId)
        // Opens plan 1004002 of accommodation 1004. The bookmark tests check marked("1004002")
        // against this same plan id.
        return PlanDetailViewModel(1004, "Ginza Grand", 1004002, "", null, false,
            UpdatePriceRangeUseCase(filters), UpdateFilterStateUseCase(filters), search, BookmarkRepositoryHolder(bookmarks),
            BookmarkPlansRepository(bookmarkApi, user, deviceId), CheckBookmarkUseCase(bookmarks),
            GetPromotionDetailUseCase(PromotionApiClient(clients.apiClientService()), search.repository, user),
            GetProviderDetailSearchUseCase(search.repository), GetPointBreakdownUseCase(PromotionApiClient(clients.apiClientService()), user), ResetFiltersInheritanceUseCase(filters),
            GetDaysBetweenCheckInOutDatesUseCase(search.repository), GetPlanDetailsUseCase(clients.providerApiClient(), search.repository),
            GetSelectedFiltersUseCase(filters), user, GetBestMemberRateUseCase(clients.providerApiClient()),
            LazyLoader_LoadCouponsUseCaseFactory_Impl(LazyLoader_Factory.create()), null, false, clients.providerApiClient(), { bookmarks })
    }

    @Test
    fun planDetailShowsThePlanAndItsRoomPricedForTwoNights() {
        val vm = planDetailViewModel(searchUseCase())
        // onDatesResult takes the new dates along with the current stayDates. The wait covers the
        // dates, the rooms and the plan info, because each of them updates separately.
        vm.onDatesResult(DateSelectionResultArgs(monday, monday.plusDays(2)), vm.stayDates.value)
        waitOnMainLooper { vm.stayDates.value.first == monday && vm.roomState.value is RoomState.Loaded && vm.planInfo.value != null }

        val plan = vm.planInfo.value!!
        assertEquals("With breakfast and dinner (Western room 1)", plan.planName)
        assertTrue(plan.isBreakfastIncluded && plan.isDinnerIncluded)
        val rooms = (vm.roomState.value as RoomState.Loaded).rooms
        assertEquals(listOf("Western room 1"), rooms.map { it.roomName })
        // Two weekday nights at 24,000 for one adult.
        assertEquals(48000, rooms.single().price!!.total.amount.toInt())
        // stayDuration counts nights: the stay runs from monday to monday plus two days, giving 2.
        assertEquals(2L, vm.stayDuration.value.toDays())
    }

    // A member's tap on a room's points: the breakdown of the stay's price (1 % base points, then the campaigns).
    @Test
    fun aMembersRoomPointsBreakDownByCampaign() {
        // A member is emitted before the model is built, so the breakdown request has a signed-in
        // user.
        user.userRepository.getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L),
            membership = Membership("Alice", null, null, null, 13, null, null, null, null)))
        val vm = planDetailViewModel(searchUseCase())
        vm.onDatesResult(DateSelectionResultArgs(monday, monday.plusDays(2)), vm.stayDates.value)
        waitOnMainLooper { vm.stayDates.value.first == monday && vm.roomState.value is RoomState.Loaded }
        val room = (vm.roomState.value as RoomState.Loaded).rooms.single()
        val price = room.price!!
        // The room's total is passed as both price arguments, and grantPointRate is truncated to
        // Int.
        vm.onPointInfoClick(PointBreakdownMaterial(price.total, price.total, room.discountMembership, null, price.grantPointRate!!.toInt(), room.paymentType))
        waitOnMainLooper { vm.pointBreakdownState.value is PointBreakdownLoadedState }

        val breakdown = (vm.pointBreakdownState.value as PointBreakdownLoadedState).pointBreakdown
        // If the first entry is the 1 % base points, 480 is 1 % of the 48,000 two-night total
        // asserted in the plan detail test.
        assertEquals(480, breakdown.campaignPoints!!.first().point)
        // totalPoint must equal the sum over all campaign entries, with null points counted as 0.
        assertEquals(breakdown.campaignPoints!!.sumOf { it.point ?: 0 }, breakdown.totalPoint)
    }

    // A member's tap on a room detail plan's points (RoomDetailContent: PointBreakdownEmitter): the breakdown of its price.
    @Test
    fun aMembersRoomPlanPointsBreakDown() {
        user.userRepository.getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L),
            membership = Membership("Alice", null, null, null, 13, null, null, null, null)))
        val search = searchUseCase()
        // The last lambda supplies the point-breakdown use case. checkBookmarks() builds its own
        // BookmarkRepository3 over the lazy deviceId.
        val vm = RoomViewModel(1004, "Ginza Grand", "R1004-2", "Western room 2", AppClients.get().providerApiClient(), search, user,
            { error("no bookmark here") }, ResetFiltersInheritanceUseCase(SelectedFiltersRepository()), GetProviderDetailSearchUseCase(search.repository),
            GetPromotionDetailUseCase(PromotionApiClient(AppClients.get().apiClientService()), search.repository, user), checkBookmarks(),
            { GetPointBreakdownUseCase(PromotionApiClient(AppClients.get().apiClientService()), user) })
        vm.onDateResult(DateSelectionResultArgs(monday, monday.plusDays(1)), vm.dateInfoState.value)
        waitOnMainLooper { vm.dateInfoState.value.first == monday && vm.planListState.value is PlanState.Loaded }
        val plan = (vm.planListState.value as PlanState.Loaded).plans.first().plan
        val price = plan.price!!
        // The emitter is called inside runBlocking. Its result lands in priceSummaryState, not in
        // pointBreakdownState.
        runBlocking { PointBreakdownEmitter(vm, PointBreakdownMaterial(price.total, price.total, plan.discountMembership, null, price.grantPointRate!!.toInt(), plan.paymentType)).emit() }
        waitOnMainLooper { vm.priceSummaryState.value is PointBreakdownLoadedState }

        val breakdown = (vm.priceSummaryState.value as PointBreakdownLoadedState).pointBreakdown
        assertTrue(breakdown.campaignPoints!!.isNotEmpty())
        assertEquals(breakdown.campaignPoints!!.sumOf { it.point ?: 0 }, breakdown.totalPoint)
    }

    /** Whether the stand-in's bookmarks (this device's) hold Ginza Grand's plan. */
    private fun marked(planId: String) = runBlocking {
        // The cast assumes the fetch succeeded; any other ApiResults fails it with
        // ClassCastException.
        val list = bookmarks.bookmarkApiClient.fetchPlanList(null, bookmarks.getDeviceIdUseCase.repository.deviceId.first(), null) as ApiResults.Success
        // Flattens the plan lists of every provider and compares plan ids as strings.
        list.value.body!!.providerPlanList.flatMap { it.planList }.any { it.id == planId }
    }

    // The plan detail's bookmark tapped on, then off (PlanDetailKt: onBookmarkClicked(!bookmarked)): the plan leaves the bookmarks.
    @Test
    fun aPlanBookmarkTappedOffLeavesTheBookmarks() {
        // The user is set to null before planDetailViewModel, so the bookmark calls read a guest.
        user.userRepository.getStateFlow().tryEmit(null) // a guest (the bookmark calls read the user first)
        val vm = planDetailViewModel(searchUseCase())
        vm.onBookmarkClicked(true)
        // Each wait needs both the model's flag and the server's list to agree, so a change on
        // only one side keeps it waiting.
        waitOnMainLooper { vm.bookmarked.value && marked("1004002") }
        vm.onBookmarkClicked(false)
        waitOnMainLooper { !vm.bookmarked.value && !marked("1004002") }
    }

    // The room detail's plan card bookmark, on then off (RoomDetailContent: addBookmark / removeBookmark): the plan leaves the bookmarks.
    @Test
    fun aRoomPlanBookmarkTappedOffLeavesTheBookmarks() {
        user.userRepository.getStateFlow().tryEmit(null) // a guest
        val search = searchUseCase()
        // Called only so that bookmarks is assigned; the model it returns is discarded.
        planDetailViewModel(search) // sets up this device's bookmarks
        val vm = RoomViewModel(1004, "Ginza Grand", "R1004-2", "Western room 2", AppClients.get().providerApiClient(), search, user, { bookmarks },
            ResetFiltersInheritanceUseCase(SelectedFiltersRepository()), GetProviderDetailSearchUseCase(search.repository),
            GetPromotionDetailUseCase(PromotionApiClient(AppClients.get().apiClientService()), search.repository, user),
            BookmarkRepository3(bookmarks.bookmarkApiClient, user, bookmarks.getDeviceIdUseCase))
        // addBookmark takes the numeric plan id, while marked compares the same id as a string.
        vm.addBookmark(1004002)
        waitOnMainLooper { marked("1004002") }
        vm.removeBookmark(1004002)
        waitOnMainLooper { !marked("1004002") }
    }

    // A member's plan card bookmark (RoomDetailContent: addBookmark): the room detail opened again shows the plan bookmarked.
    @Test
    fun aRoomPlanBookmarkedShowsBookmarkedWhenTheRoomOpensAgain() {
        user.userRepository.getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L),
            membership = Membership("Alice", null, null, null, 13, null, null, null, null)))
        val search = searchUseCase()
        planDetailViewModel(search) // sets up this device's bookmarks
        fun open() = RoomViewModel(1004, "Ginza Grand", "R1004-2", "Western room 2", AppClients.get().providerApiClient(), search, user, { bookmarks },
            ResetFiltersInheritanceUseCase(SelectedFiltersRepository()), GetProviderDetailSearchUseCase(search.repository),
            GetPromotionDetailUseCase(PromotionApiClient(AppClients.get().apiClientService()), search.repository, user),
            BookmarkRepository3(bookmarks.bookmarkApiClient, user, bookmarks.getDeviceIdUseCase))
        val vm = open()
        waitOnMainLooper { vm.planListState.value is PlanState.Loaded }
        val plan = (vm.planListState.value as PlanState.Loaded).plans.first()
        assertTrue(!plan.isBookmarked)
        vm.addBookmark(plan.plan.planId!!)
        waitOnMainLooper { marked(plan.plan.planId.toString()) }

        // A second model made by open() has only the repositories in common with the first, so the
        // bookmarked flag must come from the server's list.
        val reopened = open()
        waitOnMainLooper { (reopened.planListState.value as? PlanState.Loaded)?.plans?.any { it.plan.planId == plan.plan.planId && it.isBookmarked } == true }
    }

    // A member's plan bookmark (the plan detail's heart): the accommodation's rooms tab opened again marks the plan (ProviderFlagMapper).
    @Test
    fun aPlanBookmarkedShowsBookmarkedOnTheRoomsTabOpenedAgain() {
        user.userRepository.getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L),
            membership = Membership("Alice", null, null, null, 13, null, null, null, null)))
        val search = searchUseCase()
        val planDetail = planDetailViewModel(search)
        assertTrue(!marked("1004002"))
        planDetail.onBookmarkClicked(true)
        waitOnMainLooper { marked("1004002") }

        // The back stack entry is created directly for a bare NavDestination. The filter flow and
        // the promotion use case come from the helpers of RoomPlanTabTest and
        // ProviderReviewTabTest.
        val rooms = ProviderDetailViewModel(androidx.navigation.NavBackStackEntry.create(RuntimeEnvironment.getApplication(), androidx.navigation.NavDestination("test")),
            1004, null, provider.data.ProviderDetailTab.ROOMS_AND_PLANS, "", false, jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab.ROOM, false, "",
            AppClients.get().providerApiClient(), AppClients.get().reviewApiClient(), app.search.flow.KeywordState(), user, search.repository,
            { bookmarks }, { error("unused") }, RoomPlanTabTest.filterFlowFactory(), promotionDetailUseCase = { ProviderReviewTabTest.promotions(search.repository) },
            checkBookmarkUseCase = BookmarkRepository3(bookmarks.bookmarkApiClient, user, bookmarks.getDeviceIdUseCase))
        rooms.initialize()
        // The rooms state's bookmarks map, keyed by plan id, must hold true for 1004002.
        waitOnMainLooper { (rooms.roomsState.value as? ProviderRoomsFinished)?.bookmarks?.get(1004002) == true }
    }

    @Test
    fun roomDetailListsTheRoomsPlansCheapestFirstAndAnUnknownRoomIsAnError() {
        val resetInheritance = ResetFiltersInheritanceUseCase(SelectedFiltersRepository())
        val search = searchUseCase()
        val promotions = GetPromotionDetailUseCase(PromotionApiClient(AppClients.get().apiClientService()), search.repository, user)
        val vm = RoomViewModel(1004, "Ginza Grand", "R1004-2", "Western room 2", AppClients.get().providerApiClient(), search, user,
            { error("no bookmark here") }, resetInheritance, GetProviderDetailSearchUseCase(search.repository), promotions, checkBookmarks())
        vm.onDateResult(DateSelectionResultArgs(monday, monday.plusDays(1)), vm.dateInfoState.value)
        waitOnMainLooper { vm.dateInfoState.value.first == monday && vm.planListState.value is PlanState.Loaded }

        assertEquals("Western room 2", (vm.screenState.value as RoomScreenState.Loaded).roomName)
        val plans = (vm.planListState.value as PlanState.Loaded).plans
        // Cheapest first for the one night: 20000, then 26000.
        assertEquals(listOf(20000, 26000), plans.map { it.plan.price!!.total.amount.toInt() })

        val unknown = RoomViewModel(1004, "Ginza Grand", "R9999", "?", AppClients.get().providerApiClient(), search, user, { error("unused") },
            resetInheritance, GetProviderDetailSearchUseCase(search.repository), promotions, checkBookmarks())
        // This waits for any state other than Loading, so the assertion below sees the final state
        // of room R9999.
        waitOnMainLooper { unknown.screenState.value !is RoomScreenState.Loading }
        assertTrue(unknown.screenState.value is RoomScreenState.Error)
    }

    /**
     * Built over the lazy deviceId rather than over bookmarks, so tests that never call
     * planDetailViewModel can use it.
     */
    private fun checkBookmarks() =
        BookmarkRepository3(BookmarkApiRepository(AppClients.get().bookmarkApiClientService()), user, deviceId)

    /**
     * Lazy, so its first use creates it, whatever its place among the declarations.
     */
    private val deviceId by lazy {
        GetDeviceIdUseCase(DeviceIdRepository(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.Unconfined)) {
            File(RuntimeEnvironment.getApplication().filesDir, "device.preferences_pb") }))
    }
}
