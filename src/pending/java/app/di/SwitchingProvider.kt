package app.di

import android.content.Context
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import app.flow3.NotificationRepository
import app.flow4.SettingRepository
import app.flow4.SettingsHolder
import app.home.data.SettingStateHolder
import app.nickname.UpdateNicknameViewModel_Factory
import app.notice.ui.CombineNotificationListUseCase
import app.notice.ui.MarkAsReadUseCase
import app.notice.ui.NotificationViewModel_Factory
import app.provider.YadoNewsFilterViewModel_Factory_Impl
import app.provider.YadoNewsFilterViewModel_Factory
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.reservation.data.ReceiptService
import app.reservation2.ApplyCouponUseCase
import app.reservation2.ApplyMobileCouponUseCase
import app.reservation2.GetCouponListInfoUseCase
import app.reservation2.GetMobileCouponListInfoUseCase
import app.reservation2.GetReservationListUseCase
import app.reservation2.GetReservationParamsUseCase
import app.reservation2.IssueReceiptUseCase
import app.reservation2.MyPageViewModel
import app.reservation2.PdfPreviewViewModel
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideApiConfigFactory
import reservation.coupon.HometownTaxAddCouponService
import reservation.coupon.HometownTaxApplyStatusService
import reservation.coupon.HometownTaxSearchCouponService
import reservation.coupon.MobileAddCouponService
import reservation.coupon.MobileSearchCouponService
import reservation.coupon.ReservationListService
import app.review.edit.ApiClient
import app.reviews.ReviewsLoader
import app.reviews.UserProfileLoader
import app.search.AreaListUtil
import app.search.GetKeywordSearchHistoriesUseCase
import app.search.GetKeywordSuggestionsUseCase
import app.search.SearchSettingsUseCase
import app.search.keywordsearch.KeywordSearchViewModel_Factory
import app.review.PostReviewNotificationAction
import app.setting.review.PostReviewViewModel_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import java.time.Clock
import javax.inject.Provider
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel_Factory
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import provider.data.GetYadoNewsFilterUseCase
import provider.data.ReservationCache
import r10.one.auth.session.SessionProvider

/**
 * The view-model component's providers (written in the pattern of [SwitchingProvider2]): the id
 * alone says what [get] builds, from the singleton component and the view-model component's use
 * cases. Ids 0-17 are the plain view models of UseCaseProvider.getHiltViewModelMap, ids 18-45 the
 * assisted view-model factories of getHiltViewModelAssistedMap, ids 46-59 the view-model-scoped
 * bindings. The key map's obfuscated names say nothing of their classes, so the view models in the
 * build take the ids in the order written here; ids not listed wait for their view models
 * (AssertionError, as SwitchingProvider2's unknown ids).
 */
class SwitchingProvider(
    val component: AppComponent,
    val viewModelComponent: UseCaseProvider,
    val id: Int,
) : Provider<Any> {

    override fun get(): Any = when (id) {
        0 -> {
            val repository = component.providert0.get() as NotificationRepository
            NotificationViewModel_Factory.newInstance(MarkAsReadUseCase(repository), CombineNotificationListUseCase(repository))
        }

        1 -> {
            val session = component.authSessionManagerProvider.get() as AuthSessionManager
            val reviewPrefs = component.disabledReviewPrefsProvider.get() as app.review.edit.DisabledReviewPrefs
            PostReviewViewModel_Factory.newInstance(
                viewModelComponent.provideSessionUseCase(),
                app.auth.session2.LogoutUseCase(
                    component.idSdkSessionProvider.get() as SessionProvider,
                    session,
                    component.createGalleryRepository(),
                    component.deviceLoginStoreProvider.get() as DeviceLoginStore,
                    component.cacheRepositoryProvider.get() as CacheRepository,
                ),
                ClearCacheAndCookiesUseCase(),
                component.cacheRepositoryProvider.get() as CacheRepository,
                component.filterRepositoryProvider.get() as FilterRepository,
                settingsHolder(),
                reviewPrefs,
                PostReviewNotificationAction(reviewPrefs, 0),
                PostReviewNotificationAction(reviewPrefs, 1),
                component.createUserRepositoryRef(),
                settingsHolder(),
                component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository,
            )
        }

        2 -> {
            val apiClient = component.reviewApiClientProvider.get() as ApiClient
            UpdateNicknameViewModel_Factory.newInstance(
                ReviewsLoader(component.createUserRepositoryRef(), apiClient),
                UserProfileLoader(component.createUserRepositoryRef(), apiClient),
            )
        }

        3 -> {
            val repository = component.searchRepositoryProvider.get() as SearchRepository
            KeywordSearchViewModel_Factory.newInstance(
                GetKeywordSearchHistoriesUseCase(repository),
                SearchSettingsUseCase(repository),
                GetKeywordSuggestionsUseCase(jp.co.valvilio.travel.andro.search.data.SearchApiClient(component.createApiClientService())),
                AreaListUtil(repository),
            )
        }

        4 -> {
            val api = component.createApiClientService()
            val user = component.createUserRepositoryRef()
            MyPageViewModel(
                viewModelComponent.provideSessionUseCase(),
                user,
                viewModelComponent.provideFilterUseCase(),
                GetReservationListUseCase(ReservationListService(api), user),
                GetCouponListInfoUseCase(HometownTaxSearchCouponService(api), user),
                GetMobileCouponListInfoUseCase(MobileSearchCouponService(api), user),
                GetReservationParamsUseCase(),
                ApplyCouponUseCase(HometownTaxAddCouponService(api), HometownTaxApplyStatusService(api), user),
                ApplyMobileCouponUseCase(MobileAddCouponService(api), user),
                IssueReceiptUseCase(ReceiptService(api, NetworkModule_ProvideApiConfigFactory.provideApiConfig(component.networkModule)), user),
                applicationContext(),
                component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository,
            )
        }

        6 -> EnvironmentViewmodel(component.environmentProvider.get() as EnvironmentProvider)

        9 -> MockNetworkViewModel_Factory.newInstance(component.mockNetworkRepositoryProvider.get() as MockNetworkRepository)

        12 -> HomeViewModel(
            component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository,
            component.firebaseCustomKeysProvider.get() as FirebaseCustomKeys,
            component.clockProvider.get() as Clock,
            settingsHolder(),
            component.providerD0.get() as SettingStateHolder,
            component.cacheRepositoryProvider.get() as CacheRepository,
        )

        // Assisted factories: the screen's creation callback passes the route's arguments.
        18 -> YadoNewsFilterViewModel_Factory_Impl.create(
            YadoNewsFilterViewModel_Factory.create(
                { component.providerN0.get() as ReservationCache },
                { GetYadoNewsFilterUseCase(component.createProviderApiClient()) },
            )
        ).get()

        19 -> object : PdfPreviewViewModel.Factory {
            override fun create(pdfPath: String, travelCondition: Boolean) =
                PdfPreviewViewModel(applicationContext(), pdfPath, travelCondition)
        }

        else -> throw AssertionError(id)
    }

    private fun settingsHolder() = SettingsHolder(component.settingRepositoryProvider.get() as SettingRepository)

    private fun applicationContext(): Context =
        Preconditions.checkNotNullFromProvides(
            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        )
}
