/*
 * Suspending block that updates the view model's re-search utility with a guests value.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.CoroutineScope

/** Applies the guests to the re-search state, then refreshes it. */
class LoadDataCoroutine(private val viewModel: SearchViewModel, private val guests: Guests?) : suspend (CoroutineScope) -> Unit
{
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val viewModel = viewModel; val guests = guests
        val useCase = viewModel.reSearchUtil
        // Guests are applied before refresh so the refresh sees them; a null value is passed on
        // unchanged.
        useCase.applyGuests(guests)
        useCase.refresh()
    }
}
