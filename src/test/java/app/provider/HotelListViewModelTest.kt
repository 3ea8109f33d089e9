package app.provider

import testsupport.waitOnMainLooper
import testsupport.StandInClass
import testsupport.searchRepository
import testsupport.sessionManager
import app.auth.session2.UserRepositoryRef
import app.rpc.args.DateSelectionResultArgs
import app.search.SearchSettingsUseCase
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.repository.*
import jp.co.valvilio.travel.andro.analytics.core.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.data.MapListState
import standin.AppClients

/** The results list: an area's accommodations from the stand-in, re-sorted by price; dates the server refuses show the error. */
@RunWith(RobolectricTestRunner::class)
class HotelListViewModelTest : StandInClass() {
    // Signed out (the session loaded with no user).
    private val user by lazy { UserRepositoryRef(sessionManager().apply { getStateFlow().tryEmit(null) }) }
    private val bookmarkApi by lazy { app.bookmark.BookmarkApiRepository(AppClients.get().bookmarkApiClientService()) }
    private val deviceId by lazy {
        app.auth.session2.GetDeviceIdUseCase(app.auth.session2.DeviceIdRepository(androidx.datastore.preferences.core.PreferenceDataStoreFactory.create(
            scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined)) {
            java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "device.preferences_pb") }))
    }

    private fun viewModel(state: MapListState = MapListState.LIST): HotelListViewModel {
        val search = SearchSettingsUseCase(searchRepository(user))
        // Opened by a deep link to the Kyoto area.
        return HotelListViewModel(state, "", "kyoto", "", AppClients.get().providerApiClient(), search,
            SelectedFiltersRepository(), user, { error("no bookmark here") },
            provider.data.ItemListState().let { app.data.SaveProviderHistoryUseCase(it, app.search.flow2.ProviderSearchSource(AppClients.get().providerApiClient(), it, user)) },
            app.promotion.usecase.GetPromotionDetailUseCase(jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient(AppClients.get().apiClientService()), searchRepository(user), user),
            app.bookmark.BookmarkRepository3(bookmarkApi, user, deviceId), "B")
    }

    private fun names(vm: HotelListViewModel) = (vm.screenUiState.value as? LoadedRoomList)?.providers?.map { it.provider.name }

    @Test
    fun areaResultsFollowTheSortAndRefusedDatesShowTheError() {
        val vm = viewModel()
        vm.onStart()
        waitOnMainLooper { vm.screenUiState.value is LoadedRoomList }
        vm.updateDate(DateSelectionResultArgs(null, null), Guests(), vm.searchResultHotels.value)
        waitOnMainLooper { vm.screenUiState.value is LoadedRoomList && vm.pagingState.value.first == null }
        assertEquals(2, vm.pageNumberFlow.value)

        vm.onSortOrderSelected(SortOrder.ROOM_CHARGE_ASC)
        waitOnMainLooper { names(vm) == listOf("Kyoto Station Hotel", "Kyoto Garden Ryokan") }
        vm.onSortOrderSelected(SortOrder.ROOM_CHARGE_DESC)
        waitOnMainLooper { names(vm) == listOf("Kyoto Garden Ryokan", "Kyoto Station Hotel") }
        assertEquals(listOf("Kyoto Garden Ryokan", "Kyoto Station Hotel"), names(vm))
        assertTrue(vm.userSettings.value.keys.containsAll(listOf(1008L, 1009L)))

        // Check-out on the check-in day: the server refuses the search.
        val day = LocalDate.now().plusDays(30)
        vm.updateDate(DateSelectionResultArgs(day, day), Guests(), vm.searchResultHotels.value)
        waitOnMainLooper { (vm.screenUiState.value as? EmptyRoomList)?.error != null }
        assertTrue((vm.screenUiState.value as? EmptyRoomList)?.error != null)
    }

    // Dated results: each one's plan is priced with its best coupon from the coupon search (the map card's price).
    // The map's markers (ProviderMapFilterLambda) change only with a list loaded without an error: dates the server
    // refuses leave the area's markers on the map.
    @Test
    fun refusedDatesKeepTheMapsMarkers() {
        val vm = viewModel()
        vm.onStart()
        waitOnMainLooper { vm.userSettings.value.keys.containsAll(listOf(1008L, 1009L)) }
        val day = LocalDate.now().plusDays(30)
        vm.updateDate(DateSelectionResultArgs(day, day), Guests(), vm.searchResultHotels.value)
        waitOnMainLooper { (vm.screenUiState.value as? EmptyRoomList)?.error != null }
        assertTrue(vm.userSettings.value.keys.containsAll(listOf(1008L, 1009L)))
    }

    @Test
    fun datedResultsCarryTheirBestCouponsPrice() {
        val vm = viewModel()
        vm.onStart()
        waitOnMainLooper { vm.screenUiState.value is LoadedRoomList }
        val day = LocalDate.now().plusDays(30)
        vm.updateDate(DateSelectionResultArgs(day, day.plusDays(1)), Guests(), vm.searchResultHotels.value)
        val price = { (vm.userSettings.value[1008L]?.promotionDetail?.finalizedPrice as? FinalizedPrice.Priced)?.actualPrice?.amount?.toInt() }
        val base = { vm.userSettings.value[1008L]!!.provider.price!!.base.amount.toInt() }
        val best = { standin.StandInData.coupons.filter { base() >= it.minPrice && !it.endDate.isBefore(LocalDate.now()) }.maxOf { it.discount } }
        waitOnMainLooper { price() == base() - best() }
        assertEquals(base() - best(), price())
    }

    // A result bookmarked on this device before shows bookmarked in the list (ProviderIdFlagMapper); the other does not.
    @Test
    fun aResultBookmarkedBeforeShowsBookmarked() {
        kotlinx.coroutines.runBlocking { bookmarkApi.fetchDomesticBookmarks("1009", null, deviceId.repository.deviceId.first(), null) }
        val vm = viewModel()
        vm.onStart()
        val marked = { (vm.screenUiState.value as? LoadedRoomList)?.providers?.filter { it.isBookmarked }?.map { it.provider.id } }
        waitOnMainLooper { marked() == listOf(1009L) }
        assertEquals(listOf(1009L), marked())
    }

    // The map's first page logs its results event (page Hotel_Map, the hits and the map's A/B group) for the Rat service.
    @Test
    fun mapResultsLogTheirResultEvent() {
        val events = ratEvents()
        val vm = viewModel(MapListState.MAP)
        vm.onStart()
        waitOnMainLooper { events.any { "Hotel_Map" in it } }
        val event = events.single { "Hotel_Map" in it }
        assertTrue(event, "hits=2" in event && "trvab_2=B" in event)
    }

    // The list's first page logs its results event (LogSearchEventAction): page Hotel, the hits, rank 1 and each hotel's place.
    @Test
    fun listResultsLogTheirResultEvent() {
        val events = ratEvents()
        viewModel().onStart()
        waitOnMainLooper { events.any { "hotelDisplayRank_1" in it } }
        val event = events.single { "hotelDisplayRank_1" in it }
        assertTrue(event, "hits=2" in event && "hotelList_1_" in event && "hotelList_2_" in event && "Hotel_Map" !in event)
    }

    private fun ratEvents(): MutableList<String> {
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        val rat = object : AnalyticService {
            override val serviceType = AnalyticServiceType.Rat
            override fun init(context: android.content.Context) {}
            override fun log(analyticEvent: AnalyticEvent) { events += analyticEvent.getParams(serviceType).toString() }
        }
        // The manager takes services only before its start (a plain Application starts none); a later class finds it started.
        runCatching { AnalyticsManager.add(rat) }.onFailure {
            @Suppress("UNCHECKED_CAST")
            (AnalyticsManager::class.java.getDeclaredField("services").apply { isAccessible = true }.get(AnalyticsManager) as MutableSet<AnalyticService>).add(rat)
        }
        AnalyticsManager.init(org.robolectric.RuntimeEnvironment.getApplication())
        return events
    }
}
