/*
 * Suspend callback that runs the view model's resetUserEventsUseCase with HotelListFilterKey each
 * time it is invoked.
 */
package app.provider

import filter.HotelListFilterKey

public class RefreshLambda(
    public val viewModel: HotelListViewModel
) : suspend (we.E_2) -> Unit {
    public override suspend operator fun invoke(scope: we.E_2): Unit {
        viewModel.resetUserEventsUseCase.execute(HotelListFilterKey)
    }
}
