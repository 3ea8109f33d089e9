package app.provider

import app.search.HolidayDataSource
import app.flows.ResumableDispatchLambda
import provider.data.ReservationCache

class YadoNewsFilterViewModel(
    val yadoId: Long,
    val yadoNewsFilterRepository: ReservationCache,
    getYadoNewsFilterUseCase: HolidayDataSource
) : androidx.lifecycle.d0_2() {

    val filterState: ze.K0_2<Any?> = ze.x_2.b(1, 6, null)

    /**
     * Holds InitialYadoNewsFilterState.instance until the use-case collector first emits.
     * Collection lives in this view model's scope.
     */
    val filterUiState: ze.F0_2<*> = ze.x_2.C(
        ze.G0_2(ResultStateCollector(getYadoNewsFilterUseCase, this, null)),
        androidx.lifecycle.W_2.i(this),
        ze.N0_2.b,
        InitialYadoNewsFilterState.instance
    )

    /**
     * Starts as an empty set until the repository's filter flow emits through the mapping lambda.
     */
    val filterValues: ze.F0_2<*> = ze.x_2.C(
        ze.x_2.E(
            yadoNewsFilterRepository.filterFlow,
            ResumableDispatchLambda(null, this, 18)
        ),
        androidx.lifecycle.W_2.i(this),
        ze.N0_2.b,
        emptySet<Any>()
    )
}
