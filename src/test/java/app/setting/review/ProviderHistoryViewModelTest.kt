/*
 * Tests the provider browsing-history view model for a guest user. guestProviderHistoryViewModel
 * gives one ItemListState and one ProviderSearchSource to the deleter, the save use case and the
 * sync, so all of them work on the same item state and user. The test saves two entries and checks
 * that they come back newest first. It then tries a non-local deletion, which must set an Other
 * error. Finally it runs the load coroutine and expects an empty list.
 */
package app.setting.review

import testsupport.guestSession
import testsupport.StandInClass
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.data.SaveProviderHistoryUseCase
import app.search.flow2.ProviderHistoryDeleter
import app.search.flow2.ProviderHistorySync
import app.search.flow2.ProviderSearchSource
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.data.FinishedState
import provider.data.ItemListState
import provider.data.NonLocal
import provider.data.ProviderHistory
import standin.AppClients

/** The browsing history's view model for a guest, as the app builds it over the stand-in. */
internal fun guestProviderHistoryViewModel(): ProviderHistoryViewModel {
    // guestSession builds a user with no sign-in, which is the case where deleting a server-kept
    // entry must fail.
    val user = UserRepositoryRef(guestSession())
    val api = AppClients.get().providerApiClient()
    val items = ItemListState()
    val source = ProviderSearchSource(api, items, user)
    return ProviderHistoryViewModel(source, ProviderHistoryDeleter(api, items, user, source), SaveProviderHistoryUseCase(items, source), ProviderHistorySync(api, items, user, source))
}

/** Browsing history (app clients on the stand-in): providers seen are listed newest first; a guest can't delete server-kept entries; clearing empties it. */
@RunWith(RobolectricTestRunner::class)
class ProviderHistoryViewModelTest : StandInClass() {
    private fun viewModel() = guestProviderHistoryViewModel()

    private fun ProviderHistoryViewModel.names(): List<String> {
        // A collector keeps providerHistory subscribed while the main looper is idled, so pending
        // work on viewModelScope runs and the value settles before it is read. The job is then
        // cancelled.
        val job = viewModelScope.launch { providerHistory.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        // The cast throws if the history is not in FinishedState, and that fails the test.
        return (providerHistory.value as FinishedState).histories.map { it.providerHistory.name }
    }

    /**
     * Only the id and the name vary between entries. The other fields are fixed so they cannot
     * affect ordering.
     */
    private fun seen(id: Long, name: String) = ProviderHistory(id, name, 12000.0, "", "Hakone", 4.2, 10)

    @Test
    fun historyListsSeenProvidersAndClears() = runBlocking {
        val guest = viewModel()
        SaveProviderHistoryLambda(guest, seen(1, "Aoba")).invoke(guest.viewModelScope)
        SaveProviderHistoryLambda(guest, seen(2, "Ginza")).invoke(guest.viewModelScope)
        // Ginza was saved second, so it is listed first.
        assertEquals(listOf("Ginza", "Aoba"), guest.names())

        // NonLocal marks an entry kept on the server. A guest has no right to delete it, so
        // errorChannel must hold TravelError.Other.
        ExecuteUseCaseLambda(guest, NonLocal(seen(3, "Kyoto"))).invoke(guest.viewModelScope)
        assertTrue(guest.errorChannel.value is TravelError.Other)

        ProviderHistoryLoadCoroutine(guest)
        // After ProviderHistoryLoadCoroutine runs, neither of the two saved entries remains.
        assertEquals(emptyList<String>(), guest.names())
    }
}

