/*
 * Creates one of four reservation detail view models from a factory object, chosen by kind. invoke
 * casts its argument to the factory type that matches kind and reads the API service, dispatchers,
 * network config, context and repositories from component.retained.singleton. It then assembles
 * the repository layer and passes reservationId, reservationType and those parts to the view model
 * constructor. The two constructors differ only in argument order and fill the same three fields,
 * so callers may pass the id and the type either way.
 */
package app.reservation.ui

import app.api.ApiDataSource
import app.checks.NullChecks
import app.data.BusReservationSource
import app.data.DpDeReservationSource
import app.data.ReservationDetailRepository
import app.di.BusReservationDetailViewModelFactory
import app.di.DpDeReservationDetailViewModelFactory
import app.di.ReservationDetailViewModel2Factory
import app.di.ReservationDetailViewModel4Factory
import app.holders.ServiceHolder
import app.repository.ApiRepository
import app.reservation.data.ReservationType
import app.reservation2.BusReservationDetailViewModel
import app.reservation2.DpDeReservationDetailViewModel
import app.reservation2.ReservationDetailViewModel2
import app.reservation2.ReservationDetailViewModel4
import app.resources.ResourceProvider
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideApiConfigFactory

class ViewModelFactory : (Any) -> Any {
    val kind: Int
    val reservationId: String
    val reservationType: ReservationType

    constructor(reservationId: String, reservationType: ReservationType, kind: Int) {
        this.kind = kind
        this.reservationId = reservationId
        this.reservationType = reservationType
    }

    constructor(reservationType: ReservationType, reservationId: String, kind: Int) {
        this.kind = kind
        this.reservationType = reservationType
        this.reservationId = reservationId
    }

    /**
     * Any kind other than 0, 1 and 2 falls to the DpDe branch; a factory of a different type from
     * the one the branch expects throws ClassCastException at the cast.
     */
    override fun invoke(factory: Any): Any = when (kind) {
        0 -> {
            val component = (factory as ReservationDetailViewModel2Factory).component
            val retained = component.retained
            val singleton = retained.singleton
            val service = singleton.apiClientService()
            // The API config comes from the singleton's network module and is paired with the
            // service in a ServiceHolder, which ReservationDetailRepository combines with the
            // dispatchers.
            val config = NetworkModule_ProvideApiConfigFactory.provideApiConfig(singleton.networkModule)
            val holder = ServiceHolder(service, config)
            val dispatchers = singleton.dispatchers()
            val repository = ReservationDetailRepository(holder, dispatchers)
            val tracker = retained.analyticsTracker()
            val context = retained.singleton.contextModule.context
            // The context goes through NullChecks.checkProvided before ResourceProvider wraps it.
            NullChecks.checkProvided(context)
            val resources = ResourceProvider(context)
            // The view model's dispatchers are read from component.singleton, separately from the
            // ones read from retained.singleton for the repository.
            val viewModelDispatchers = component.singleton.dispatchers()
            ReservationDetailViewModel2(reservationId, reservationType, repository, tracker, resources, viewModelDispatchers)
        }
        1 -> {
            val component = (factory as BusReservationDetailViewModelFactory).component
            val retained = component.retained
            val singleton = retained.singleton
            val dispatchers = singleton.dispatchers()
            val service = singleton.apiClientService()
            val config = NetworkModule_ProvideApiConfigFactory.provideApiConfig(singleton.networkModule)
            val source = BusReservationSource(service, config)
            // BusReservationSource is built twice: the first wraps the service and config, and the
            // second wraps the dispatchers and that first source and serves as the repository.
            val repository = BusReservationSource(dispatchers, source)
            val tracker = retained.analyticsTracker()
            val context = retained.singleton.contextModule.context
            NullChecks.checkProvided(context)
            val resources = ResourceProvider(context)
            val viewModelDispatchers = component.singleton.dispatchers()
            // Unlike branch 0, the bus view model takes reservationType before reservationId.
            BusReservationDetailViewModel(reservationType, reservationId, repository, tracker, resources, viewModelDispatchers)
        }
        2 -> {
            val component = (factory as ReservationDetailViewModel4Factory).component
            val retained = component.retained
            // This branch takes apiRepository, bookmarkRepository, checkBookmarkUseCase and
            // sessionRepository directly from retained instead of building them.
            val apiRepository = retained.apiRepository()
            val dispatchers = retained.singleton.dispatchers()
            val singleton = retained.singleton
            val service = singleton.apiClientService()
            // Two ApiDataSource instances get the integers 1 and 2; the first backs ApiRepository
            // and the second backs the ServiceHolder.
            val dataSource = ApiDataSource(service, 1)
            val repository = ApiRepository(dispatchers, dataSource)
            val holderDispatchers = singleton.dispatchers()
            val holderService = singleton.apiClientService()
            val holderDataSource = ApiDataSource(holderService, 2)
            val holder = ServiceHolder(holderDispatchers, holderDataSource)
            val context = singleton.contextModule.context
            NullChecks.checkProvided(context)
            val resources = ResourceProvider(context)
            val bookmarkRepository = retained.bookmarkRepository()
            val checkBookmarkUseCase = retained.checkBookmarkUseCase()
            val sessionRepository = retained.sessionRepository()
            val viewModelDispatchers = component.singleton.dispatchers()
            ReservationDetailViewModel4(
                reservationId,
                reservationType,
                apiRepository,
                repository,
                holder,
                resources,
                bookmarkRepository,
                checkBookmarkUseCase,
                sessionRepository,
                viewModelDispatchers,
            )
        }
        else -> {
            // The DpDe branch needs neither a tracker nor resources, so it never reads the
            // context.
            val component = (factory as DpDeReservationDetailViewModelFactory).component
            val singleton = component.retained.singleton
            val dispatchers = singleton.dispatchers()
            val service = singleton.apiClientService()
            val config = NetworkModule_ProvideApiConfigFactory.provideApiConfig(singleton.networkModule)
            val source = DpDeReservationSource(service, config)
            // Here ServiceHolder takes the dispatchers and the source, unlike branch 0, where it
            // takes the service and config.
            val holder = ServiceHolder(dispatchers, source)
            val viewModelDispatchers = component.singleton.dispatchers()
            DpDeReservationDetailViewModel(reservationType, reservationId, holder, viewModelDispatchers)
        }
    }
}
