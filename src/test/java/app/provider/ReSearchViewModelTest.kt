package app.provider

import android.os.Looper
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The re-search panel starts from the last search; dates and guests picked on it are saved as the new search. */
@RunWith(RobolectricTestRunner::class)
class ReSearchViewModelTest {
    private fun repository(): SearchRepository {
        val clock = Clock.systemUTC()
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        // A guest: the session manager after a logout.
        val user = UserRepositoryRef(AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
            .apply { runBlocking { logout(false) } })
        val json = SearchDataModule.provideKotlinxJson()
        val database = SearchDataModule.provideSearchDatabase(
            RuntimeEnvironment.getApplication(), GuestsColumnAdapter(json), AreaColumnAdapter(json), LocationColumnAdapter(json),
            SuggestionColumnAdapter(json), UserInfoColumnAdapter(json), TimeStampColumnAdapter(json), FilterRequestColumnAdapter(json),
        )
        return SearchRepository(database, user, clock, Dispatchers.Unconfined)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun panelStartsFromTheLastSearchAndSavesThePickedDatesAndGuests() {
        val repository = repository()
        val ginza = SearchType.AreaSearch(Area("13_1", "Ginza", null))
        val monday = LocalDate.of(2027, 6, 7)
        runBlocking { repository.saveSearch(ginza, monday, monday.plusDays(1), Guests(), emptyMap()) }
        val vm = SearchViewModel_Factory.create({ CoroutineScope(Dispatchers.Unconfined) }, { repository }).get("", "")
        idleUntil { vm.searchTypeState.value == ginza }
        assertEquals(monday to monday.plusDays(1), vm.layerPairState.value)

        val twoAdults = Guests().copy(nAdults = 2)
        vm.collectSearchDatesState(DateSelectionResultArgs(monday.plusDays(7), monday.plusDays(9)))
        idleUntil { vm.layerPairState.value.first == monday.plusDays(7) }
        vm.collectGuestsState(GuestSelectionResultArgs(twoAdults))
        idleUntil { vm.guestsState.value == twoAdults }

        var saved = false
        vm.saveReSearch(ginza, vm.layerPairState.value.first, vm.layerPairState.value.second, vm.guestsState.value) { saved = true }
        idleUntil { saved }
        val last = runBlocking { repository.getLastSearch() }!!
        assertEquals(listOf(monday.plusDays(7), monday.plusDays(9), 2), listOf(last.checkInDate, last.checkOutDate, last.guests.nAdults))
    }
}
