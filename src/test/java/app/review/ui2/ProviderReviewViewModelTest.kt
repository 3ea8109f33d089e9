package app.review.ui2

import android.os.Looper
import app.review.models.AvailableMonths
import app.review.models.Keyword
import app.search.flow.KeywordState
import navargs.ProviderReviewNewArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInServer

/** The review filter opened from an accommodation's reviews: chips chosen there reach the review list's filters on confirm. */
@RunWith(RobolectricTestRunner::class)
class ProviderReviewViewModelTest {
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(true, condition())
    }

    @Test
    fun aChosenMonthIsStoredOnConfirmBesideTheStoredKeyword() {
        val server = StandInServer.startForApp()
        try {
            val repository = KeywordState()
            repository.mutableFilters.value = listOf(Keyword("breakfast"))
            val vm = ProviderReviewViewModel_Factory.create({ AppClients.get().reviewApiClient() }, { repository })
                .get(ProviderReviewNewArgs("1004"))
            awaitUntil { vm.uiState.value.isNotEmpty() }
            val months = vm.uiState.value.filterIsInstance<AvailableMonths>().single().filters
            val reviewed = months.filter { it.isAvailable }

            // Two chips, then clear: nothing chosen; one chip again, then confirm.
            vm.onChipClick(reviewed[0])
            vm.onChipClick(months.first { it != reviewed[0] })
            awaitUntil { vm.chosenFilters.value.size == 2 }
            vm.clearFilters()
            awaitUntil { vm.chosenFilters.value.isEmpty() }
            vm.onChipClick(reviewed[0])
            awaitUntil { vm.chosenFilters.value == listOf(reviewed[0]) }
            vm.confirm(vm.chosenFilters.value)
            awaitUntil { repository.filters.value.size == 2 }
            assertEquals(listOf(reviewed[0], Keyword("breakfast")), repository.filters.value)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }
}
