/*
 * Starts the local server and builds ProviderReviewViewModel through its generated factory for
 * accommodation 1004, with a KeywordState that already holds one keyword. Chips clicked on the
 * screen collect in chosenFilters, and confirm writes them into the repository's filters ahead of
 * the keyword already stored there.
 */
package app.review.ui2

import testsupport.waitOnMainLooper
import app.review.models.AvailableMonths
import app.review.models.Keyword
import app.search.flow.KeywordState
import navargs.ProviderReviewNewArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInServer

/** The review filter opened from an accommodation's reviews: chips chosen there reach the review list's filters on confirm. */
@RunWith(RobolectricTestRunner::class)
class ProviderReviewViewModelTest {
    @Test
    fun aChosenMonthIsStoredOnConfirmBesideTheStoredKeyword() {
        val server = StandInServer.startForApp()
        try {
            val repository = KeywordState()
            repository.mutableFilters.value = listOf(Keyword("breakfast"))
            val vm = ProviderReviewViewModel_Factory.create({ AppClients.get().reviewApiClient() }, { repository })
                .get(ProviderReviewNewArgs("1004"))
            waitOnMainLooper { vm.uiState.value.isNotEmpty() }
            // Only months flagged isAvailable are chosen first. The second click picks any other
            // month, whether or not it has reviews.
            val months = vm.uiState.value.filterIsInstance<AvailableMonths>().single().filters
            val reviewed = months.filter { it.isAvailable }

            // Two chips, then clear: nothing chosen; one chip again, then confirm.
            vm.onChipClick(reviewed[0])
            vm.onChipClick(months.first { it != reviewed[0] })
            waitOnMainLooper { vm.chosenFilters.value.size == 2 }
            vm.clearFilters()
            waitOnMainLooper { vm.chosenFilters.value.isEmpty() }
            vm.onChipClick(reviewed[0])
            waitOnMainLooper { vm.chosenFilters.value == listOf(reviewed[0]) }
            vm.confirm(vm.chosenFilters.value)
            // confirm finishes asynchronously, so the test waits until the repository holds two
            // filters: the month and the kept keyword.
            waitOnMainLooper { repository.filters.value.size == 2 }
            assertEquals(listOf(reviewed[0], Keyword("breakfast")), repository.filters.value)
        } finally {
            // The server is stopped and the app setting is reset even when an assertion fails.
            server.stop()
            StandInServer.clearAppSetting()
        }
    }
}
