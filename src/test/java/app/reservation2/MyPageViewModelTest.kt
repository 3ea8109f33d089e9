package app.reservation2

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import app.auth.session.DeviceLoginStore
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.flow2.LoginSession
import app.profile.models.UserInfo
import app.reservation.data.DomesticReservation
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationDetail
import app.reservation.data.ReservationList
import app.reservation.data.ReservationType
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.FilterModel
import app.reservation.ui.ReservationFilter
import app.reservation.data.ServiceType
import app.remoteconfig.FirebaseRemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.reservation.data.ReceiptIssueState
import jp.co.valvilio.travel.andro.reservation.data.ReceiptHistoryState
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.session.SessionProvider
import reservation.coupon.HometownTaxAddCouponService
import reservation.coupon.HometownTaxApplyStatusService
import reservation.coupon.HometownTaxSearchCouponService
import reservation.coupon.MobileAddCouponService
import reservation.coupon.MobileSearchCouponService
import reservation.coupon.ReservationListService
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer

/** The reservation list's view model loads the signed-in user's upcoming bookings from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyPageViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    private fun book(days: Long) = StandInData.accommodations.first().let { a ->
        StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(days), LocalDate.now().plusDays(days + 1), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
    }

    private fun viewModel(): MyPageViewModel {
        val context = RuntimeEnvironment.getApplication()
        val api = AppClients.get().apiClientService()
        val clock = Clock.systemUTC()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused<AccessTokenService>(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val user = UserRepositoryRef(session)
        val prefs = PreferenceDataStoreFactory.create { File(context.filesDir, "device_login.preferences_pb") }
        return MyPageViewModel(
            LoginSession(context, unused<SessionProvider>(), session, unused<AccessTokenService>(),
                IdSDKExchangeTokenConfiguration("service", "audience", emptySet()), FirebaseCustomKeys(), DeviceLoginStore(prefs)),
            user,
            ClearFiltersCacheUseCase(FilterRepository(SearchApiClient(api))),
            GetReservationListUseCase(ReservationListService(api), user),
            GetCouponListInfoUseCase(HometownTaxSearchCouponService(api), user),
            GetMobileCouponListInfoUseCase(MobileSearchCouponService(api), user),
            GetReservationParamsUseCase(),
            ApplyCouponUseCase(HometownTaxAddCouponService(api), HometownTaxApplyStatusService(api), user),
            ApplyMobileCouponUseCase(MobileAddCouponService(api), user),
            IssueReceiptUseCase(ReceiptService(api, ApiConfig("key")), user),
            context,
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json),
        )
    }

    /** Collects the list until it has loaded, idling the main looper that delivers the result. */
    private fun loadedList(viewModel: MyPageViewModel): ReservationList {
        val seen = mutableListOf<Any>()
        val job = viewModel.viewModelScope.launch { viewModel.reservationList.collect { seen += it } }
        // The request runs on the client's threads; the main looper delivers its result.
        val until = System.currentTimeMillis() + 10_000
        while (seen.none { it is CouponLoadedState } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        return (seen.last() as CouponLoadedState).pdf as ReservationList
    }

    private fun ReservationList.ids() = reservations.filterIsInstance<DomesticReservation>().map { it.reservationId }

    @Test
    fun loadsTheUpcomingReservationsOfTheSignedInUser() {
        val booked = book(12)
        assertTrue(booked.id in loadedList(viewModel()).ids())
    }

    @Test
    fun theCancelledTabListsCancelledBookingsOnly() {
        val kept = book(14)
        val cancelled = book(15).apply { this.cancelled = true }
        val viewModel = viewModel()
        viewModel.reservationTab.value = FilterModel.CANCELLED
        val ids = loadedList(viewModel).ids()
        assertTrue(cancelled.id in ids)
        assertTrue(kept.id !in ids)
    }

    /** Idles the main looper until check holds or ten seconds pass. */
    private fun awaitUntil(check: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return check()
    }

    @Test
    fun switchingToTheCancelledTabLoadsItsBookings() {
        val cancelled = book(16).apply { this.cancelled = true }
        val viewModel = viewModel()
        assertTrue(cancelled.id !in loadedList(viewModel).ids())
        viewModel.selectReservationStatus(FilterModel.CANCELLED)
        assertTrue(awaitUntil {
            (((viewModel.reservationList.value as? CouponLoadedState)?.pdf as? ReservationList)?.ids() ?: emptyList()).contains(cancelled.id)
        })
    }

    @Test
    fun theListsEndAsksTheNextPagesUntilTheTotalIsListedThenNoMore() {
        repeat(11) { book(40L + it) }
        val viewModel = viewModel()
        assertTrue(loadedList(viewModel).reservations.size == 10)
        val list = { (viewModel.reservationList.value as? CouponLoadedState)?.pdf as? ReservationList }
        assertTrue(awaitUntil { viewModel.loadNextPage(); list()?.let { it.reservations.size == it.total } == true })
        assertTrue(list()!!.ids().toSet().size == list()!!.ids().size)
        val page = viewModel.pageIndex.value
        viewModel.loadNextPage()
        assertTrue(!viewModel.isLoading.value && viewModel.pageIndex.value == page)
    }

    @Test
    fun aTappedServiceTypeChipTogglesItsTypeInTheFilter() {
        val viewModel = viewModel()
        val job = viewModel.viewModelScope.launch { viewModel.filteredStatuses.collect {} }
        val busChip = Pair(ReservationFilter.BUS.labelRes, ReservationFilter.BUS.icon)
        viewModel.selectServiceType(ReservationFilter.serviceTypeOf(busChip))
        assertTrue(awaitUntil { viewModel.filteredStatuses.value.toSet() == setOf(ServiceType.BUS) })
        viewModel.selectServiceType(ReservationFilter.serviceTypeOf(busChip))
        assertTrue(awaitUntil { viewModel.filteredStatuses.value.isEmpty() })
        job.cancel()
    }

    @Test
    fun aReceiptAskedFromACardLoadsItsBookingDetail() {
        val booked = book(19)
        val viewModel = viewModel()
        viewModel.loadReservationDetail(booked.id, ReservationType.ACTIVITY)
        assertTrue(awaitUntil { viewModel.reservationDetailState.value is CouponLoadedState })
        val detail = (viewModel.reservationDetailState.value as CouponLoadedState).pdf as ReservationDetail
        assertTrue(detail.body?.bookings?.size == 1)
    }

    @Test
    fun anIssuedReceiptReachesTheReceiptSheet() {
        val booked = book(18)
        val viewModel = viewModel()
        val states = mutableListOf<ReceiptIssueState>()
        val job = viewModel.viewModelScope.launch { viewModel.receiptIssueFlow.collect { states += it } }
        viewModel.issueReceipt(booked.id, "Alice", null)
        assertTrue(awaitUntil { states.any { it is ReceiptIssueState.Issued } })
        job.cancel()
    }

    @Test
    fun theReceiptSheetLoadsTheBookingsReceiverNames() {
        val booked = book(20)
        val viewModel = viewModel()
        viewModel.loadReceiptHistory(booked.id)
        assertTrue(awaitUntil {
            (viewModel.receiptHistoryFlow.value as? ReceiptHistoryState.Loaded)?.histories?.get(booked.id)?.any { it.receiverName == "Alice" } == true
        })
    }
}
