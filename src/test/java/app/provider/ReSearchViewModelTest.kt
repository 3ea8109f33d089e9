/*
 * Checks the search panel's view model against a real search store: at start it reads the last
 * saved search, it takes dates and guests from picker results, saves them back, and emits its
 * search trigger again on each reload. Each view model comes from the generated factory with an
 * Unconfined coroutine scope and a repository provider, and each test polls the main looper for
 * the state it needs.
 */
package app.provider

import testsupport.waitOnMainLooper
import testsupport.searchRepository
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The re-search panel starts from the last search; dates and guests picked on it are saved as the new search. */
@RunWith(RobolectricTestRunner::class)
class ReSearchViewModelTest {
    // A guest's search store.
    private fun repository() = searchRepository()

    @Test
    fun panelStartsFromTheLastSearchAndSavesThePickedDatesAndGuests() {
        val repository = repository()
        val ginza = SearchType.AreaSearch(Area("13_1", "Ginza", null))
        val monday = LocalDate.of(2027, 6, 7)
        // Saved before the view model exists, so its start reads Ginza, one night from 2027-06-07,
        // as the last search.
        runBlocking { repository.saveSearch(ginza, monday, monday.plusDays(1), Guests(), emptyMap()) }
        // Unconfined runs the view model's launches at once on the calling thread.
        val vm = SearchViewModel_Factory.create({ CoroutineScope(Dispatchers.Unconfined) }, { repository }).get("", "")
        waitOnMainLooper { vm.searchTypeState.value == ginza }
        assertEquals(monday to monday.plusDays(1), vm.layerPairState.value)

        val twoAdults = Guests().copy(nAdults = 2)
        // The picker result moves the stay one week later: 2027-06-14 to 2027-06-16, two nights.
        vm.collectSearchDatesState(DateSelectionResultArgs(monday.plusDays(7), monday.plusDays(9)))
        waitOnMainLooper { vm.layerPairState.value.first == monday.plusDays(7) }
        vm.collectGuestsState(GuestSelectionResultArgs(twoAdults))
        waitOnMainLooper { vm.guestsState.value == twoAdults }

        var saved = false
        // Saves from the view model's current states; the callback flips saved, which the wait
        // below polls.
        vm.saveReSearch(ginza, vm.layerPairState.value.first, vm.layerPairState.value.second, vm.guestsState.value) { saved = true }
        waitOnMainLooper { saved }
        val last = runBlocking { repository.getLastSearch() }!!
        // The stored search must now hold 2027-06-14, 2027-06-16 and 2 adults.
        assertEquals(listOf(monday.plusDays(7), monday.plusDays(9), 2), listOf(last.checkInDate, last.checkOutDate, last.guests.nAdults))
    }

    /** Each reload passes the panel's search trigger again, not only the first one. */
    @Test
    fun eachReloadTriggersTheSearchAgain() {
        // A fresh store with no saved search.
        val vm = SearchViewModel_Factory.create({ CoroutineScope(Dispatchers.Unconfined) }, { repository() }).get("", "")
        val triggers = mutableListOf<Unit?>()
        vm.viewModelScope.launch { vm.triggeredSearchState.collect { triggers += it } }
        // The first trigger arrives at start; reloads are counted from this size.
        waitOnMainLooper { Unit in triggers }
        val before = triggers.size
        vm.reloadSearch()
        vm.reloadSearch()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // At least two more emissions, one per reload; extra ones still pass.
        assertTrue("$triggers", triggers.size >= before + 2)
    }
}
