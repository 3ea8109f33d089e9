package app.provider

import android.os.Looper
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.rpc.args.DateSelectionResultArgs
import app.search.SearchSettingsUseCase
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.data.MapListState
import standin.AppClients
import standin.StandInServer

/** The results list: an area's accommodations from the stand-in, re-sorted by price; dates the server refuses show the error. */
@RunWith(RobolectricTestRunner::class)
class HotelListViewModelTest {
    private val server = StandInServer.startForApp()

    @After
    fun stop() {
        server.stop()
        StandInServer.clearAppSetting()
    }

    private fun viewModel(): HotelListViewModel {
        val clock = Clock.systemUTC()
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val user = UserRepositoryRef(AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock))
        val json = SearchDataModule.provideKotlinxJson()
        val database = SearchDataModule.provideSearchDatabase(
            RuntimeEnvironment.getApplication(), GuestsColumnAdapter(json), AreaColumnAdapter(json), LocationColumnAdapter(json),
            SuggestionColumnAdapter(json), UserInfoColumnAdapter(json), TimeStampColumnAdapter(json), FilterRequestColumnAdapter(json),
        )
        val search = SearchSettingsUseCase(SearchRepository(database, user, clock, Dispatchers.Unconfined))
        // Opened by a deep link to the Kyoto area.
        return HotelListViewModel(MapListState.LIST, "", "kyoto", "", AppClients.get().providerApiClient(), search,
            SelectedFiltersRepository(), user, { error("no bookmark here") },
            provider.data.ItemListState().let { app.data.SaveProviderHistoryUseCase(it, app.search.flow2.ProviderSearchSource(AppClients.get().providerApiClient(), it, user)) })
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun names(vm: HotelListViewModel) = (vm.screenUiState.value as? ProviderListState.Loaded)?.providers?.map { it.name }

    @Test
    fun areaResultsFollowTheSortAndRefusedDatesShowTheError() {
        val vm = viewModel()
        vm.onStart()
        idleUntil { vm.screenUiState.value is ProviderListState.Loaded }
        vm.updateDate(DateSelectionResultArgs(null, null), Guests(), vm.searchResultHotels.value)
        idleUntil { vm.screenUiState.value is ProviderListState.Loaded && vm.pagingState.value.first == null }
        assertEquals(2, vm.pageNumberFlow.value)

        vm.onSortOrderSelected(SortOrder.ROOM_CHARGE_ASC)
        idleUntil { names(vm) == listOf("Kyoto Station Hotel", "Kyoto Garden Ryokan") }
        vm.onSortOrderSelected(SortOrder.ROOM_CHARGE_DESC)
        idleUntil { names(vm) == listOf("Kyoto Garden Ryokan", "Kyoto Station Hotel") }
        assertEquals(listOf("Kyoto Garden Ryokan", "Kyoto Station Hotel"), names(vm))
        assertTrue(vm.userSettings.value.keys.containsAll(listOf(1008L, 1009L)))

        // Check-out on the check-in day: the server refuses the search.
        val day = LocalDate.now().plusDays(30)
        vm.updateDate(DateSelectionResultArgs(day, day), Guests(), vm.searchResultHotels.value)
        idleUntil { vm.screenUiState.value is ProviderListState.Error }
        assertTrue(vm.screenUiState.value is ProviderListState.Error)
    }
}
