/*
 * Builds a view model for the given step data from a dependency holder passed in as Any?, choosing
 * by kind. Kind 0 casts the argument to ScopeHolder and creates BookingStepOneViewModel with the
 * singleton login use case. Any other kind casts it to BookmarkItemLambda and assembles a
 * BookingOverviewViewModel backed by a step-one repository. A holder of the wrong type for the
 * kind throws ClassCastException.
 */
package app.booking

import app.auth.session.AuthSessionManager
import app.booking.overview.BookingOverviewViewModel
import booking.steptwo.data.NetworkDependencies
import app.di.ScopeHolder
import app.lambdas.BookmarkItemLambda
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository

class ViewModelFactoryLambda(
    private val data: BookingStepData,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any {
        if (kind == 0) {
            val scopeHolder = obj as ScopeHolder
            val loginSession = scopeHolder.component.singletonComponent.loginUseCase()
            return BookingStepOneViewModel(
                data = data,
                loginUseCase = loginSession
            )
        } else {
            val scopeHolder = obj as BookmarkItemLambda
            val dependencies = scopeHolder.component.singletonComponent.dependencies
            val apiClient = dependencies.createApiClientService()
            val sessionManagerProvider = dependencies.authSessionManagerProvider
            // The repository later gets its session manager from a second get() on this same
            // provider, so whether both are one instance depends on that provider.
            val sessionManager = sessionManagerProvider.get() as AuthSessionManager
            val mockRepository = dependencies.mockNetworkRepositoryProvider.get() as MockNetworkRepository
            // Bundles the API client, the session manager and the mock network repository into the
            // network layer the repository is built on.
            val networkDependencies = NetworkDependencies(
                apiClient = apiClient,
                sessionManager = sessionManager,
                mockNetworkRepository = mockRepository
            )
            val repository = BookingStepOneRepositoryImpl(
                networkDependencies = networkDependencies,
                sessionManager = dependencies.authSessionManagerProvider.get() as AuthSessionManager
            )
            return BookingOverviewViewModel(data, repository)
        }
    }
}
