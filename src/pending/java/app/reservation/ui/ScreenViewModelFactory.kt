/*
 * ViewModel factory lambda that takes a dependency holder and builds one of two screen ViewModels
 * using the captured identifier and enabled flag. Variant 0 expects a SessionHolder and builds
 * PdfPreviewViewModel from the app context. Any other variant expects a ProviderHolder and wires
 * ReservationDetailViewModel from use cases and singleton providers. The holder type must match
 * the variant, or the cast fails with ClassCastException.
 */
package app.reservation.ui

import androidx.lifecycle.ViewModel
import app.data.MultiRoleHolder
import app.di.ProviderHolder
import app.di.SessionHolder
import app.dispatch4.MultiTaskHolder
import app.inject.ProvisionChecks
import app.reservation2.PdfPreviewViewModel
import app.reservation2.ReservationDetailViewModel
import jp.co.valvilio.travel.andro.network.core.ReservationCancelApiClientService

class ScreenViewModelFactory(
    private val variant: Int,
    private val identifier: String,
    private val enabled: Boolean
) : (Any) -> ViewModel {
    override fun invoke(factory: Any): ViewModel {
        return when (variant) {
            0 -> {
                val f = factory as SessionHolder
                val context = f.session.appComponent.contextModule.context
                // Each branch passes the context through ProvisionChecks.checkNotNullFromProvides
                // before handing it to the ViewModel.
                ProvisionChecks.checkNotNullFromProvides(context)
                PdfPreviewViewModel(context, identifier, enabled)
            }

            else -> {
                val f = factory as ProviderHolder
                val switchingProvider = f.switchingProvider
                val useCaseProvider = switchingProvider.useCaseProvider
                val searchApiUseCase = useCaseProvider.provideSearchApiUseCase()
                val singletonComponent = useCaseProvider.singletonComponent
                val userRepositoryRef = singletonComponent.provideUserRepositoryRef()
                // A new cancel API service is built on each call from the current HTTP client and
                // cache repository provider instances. It is then wrapped with the user repository
                // and clock into the cancel use case.
                val cancelApiService = ReservationCancelApiClientService(
                    singletonComponent.httpClientProvider.get(),
                    singletonComponent.cacheRepositoryProvider.get()
                )
                val cancelUseCase = MultiTaskHolder(
                    userRepositoryRef,
                    MultiRoleHolder(cancelApiService, singletonComponent.clockProvider.get())
                )
                val context = switchingProvider.appComponent.contextModule.context
                ProvisionChecks.checkNotNullFromProvides(context)
                // The captured identifier becomes the reservationId here.
                ReservationDetailViewModel(
                    reservationId = identifier,
                    enabled = enabled,
                    searchApiUseCase = searchApiUseCase,
                    cancelUseCase = cancelUseCase,
                    context = context
                )
            }
        }
    }
}
