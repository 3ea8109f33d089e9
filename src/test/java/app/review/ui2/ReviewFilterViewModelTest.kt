/*
 * Covers two parts of the review filter: the view model, built with a fixed clock and an initial
 * month selection, and the server's filter answer for one accommodation. FilterSectionsBuilder
 * acts as both the source of the filter sections and the store that applyFilters writes to.
 * getFilterState reads that store back.
 */
package app.review.ui2

import android.os.Looper
import java.time.Clock
import java.time.Instant
import java.time.Month
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.data.ActivationSearchCondition
import provider.data.FilterSectionsBuilder
import provider.data.MonthOfStayFilters
import provider.data.ScoreFilters
import standin.AppClients
import standin.StandInData
import standin.StandInServer
import app.result.ApiResults

/** The review filter: only months with reviews can be chosen; applied chips become the review list's filters, closing drops unapplied ones. */
@RunWith(RobolectricTestRunner::class)
class ReviewFilterViewModelTest {
    @Test
    fun appliedChipsAreStoredWithoutMonthsThatHaveNoReviews() {
        // A fixed clock gives the same month list and the same availability on every run.
        val clock = Clock.fixed(Instant.parse("2027-06-07T00:00:00Z"), ZoneOffset.UTC)
        val repository = FilterSectionsBuilder(clock)
        val vm = ReviewFilterViewModel_Factory.create({ repository }, { clock }).get(setOf(Month.MARCH))

        val months = vm.filterSections.filterIsInstance<MonthOfStayFilters>().single().filters
        // Adding one to a chip's position gives its month number, so March, passed in as the
        // initial selection, must be the only activated chip, at position 3.
        assertEquals(listOf(Month.MARCH.value), months.filter { it.isActivated }.map { months.indexOf(it) + 1 })
        val march: ActivationSearchCondition = months[2]
        val fiveStars = vm.filterSections.filterIsInstance<ScoreFilters>().single().filters.first()

        vm.onChipClick(march)
        // months[3] is clicked but must be missing from the applied set, which is the
        // month-without-reviews case this test is named for.
        vm.onChipClick(months[3])
        vm.onChipClick(fiveStars)
        vm.applyFilters(vm.selectedFilters.value)
        assertEquals(setOf(march, fiveStars), runBlocking { repository.getFilterState().first() })

        // A chip chosen after the apply is dropped when the screen is closed.
        vm.onChipClick(months[5])
        vm.discardChanges()
        // discardChanges restores the applied selection asynchronously. The loop idles the main
        // looper every 20 ms, for up to 60 seconds, until two chips remain.
        val deadline = System.currentTimeMillis() + 60_000
        while (vm.selectedFilters.value.size != 2 && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(setOf(march, fiveStars), vm.selectedFilters.value)
    }

    @Test
    fun anAccommodationsReviewFiltersOfferTheMonthsOfItsReviews() {
        val server = StandInServer.startForApp()
        try {
            val result = runBlocking { AppClients.get().reviewApiClient().getReviewFilters("1004") }
            val months = (result as ApiResults.Success).value.months
            // The months flagged available must match exactly the set of months in which
            // accommodation 1004's reviews were written.
            val reviewed = StandInData.reviews.filter { it.providerId == 1004L }.map { it.date.month }.toSet()
            assertEquals(reviewed, months.filter { it.isAvailable }.map { it.value.month }.toSet())
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }
}
