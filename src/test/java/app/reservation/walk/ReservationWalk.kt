/*
 * Gives the reservation walks a shared base: the tests it serves clear booked reservations before
 * each test, call launch to store a signed-in session and start MainActivity from its launcher
 * intent, then drive the screen through tap, tag and waitFor, which read the semantics nodes of
 * every window of the activity. launch must come first, since the helpers dereference activity
 * with !!. The two top-level functions build the hotel detail's and my page's view models by hand
 * from the app's clients, repositories and use cases, for tests that check a view model without
 * the UI.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.reservation.walk

import standin.AppClients
import reservation.coupon.*
import r10.one.auth.session.SessionProvider
import kotlinx.serialization.json.Json
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import java.io.File
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.reservation2.*
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.reservation.data.ReceiptService
import app.flow2.LoginSession
import app.branonex.AccessTokenService
import app.auth.session2.UserRepositoryRef
import app.auth.session2.DeviceIdRepository
import app.auth.session2.GetDeviceIdUseCase
import app.bookmark.*
import app.bookmarkdatabase.BookmarkDatabase
import app.bookmarkdatabase.BookmarkSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.favorites.FavoritesDatabase
import app.favorites.FavoritesSchema
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.auth.session.DeviceLoginStore
import app.auth.session.AuthSessionManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import testsupport.AppStartClass
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.MainActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.StandInData

/** The reservation walks' start: the stand-in server, a stored signed-in session of its member, the launcher activity; taps on the semantics of every shown window. */
abstract class ReservationWalk : AppStartClass() {
    /**
     * Set only by launch; null until then, so close does nothing for a test that never launched.
     */
    protected var activity: MainActivity? = null
    @After fun close() { activity?.finish() }
    /** The list shows each walk's own bookings alone: stays that earlier classes in the JVM booked would come first or push its cards off the screen. */
    @Before fun clearReservations() = synchronized(StandInData) { StandInData.reservations.clear() }

    /** Starts the app from the launcher with the stand-in member's stored session. */
    protected fun launch(): MainActivity {
        // The session is stored before the activity is built, so the app finds it signed in at
        // startup; server is null-checked with !! and throws if AppStartClass has not started one.
        testsupport.storeSignedInSession(server!!.port)
        val app = RuntimeEnvironment.getApplication()
        // Providers and the androidx.startup initializer are set up before the activity, as the
        // app's startup code would have run them already.
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        // setup() drives the activity through create, start and resume; the !! throws if the
        // package has no launcher intent.
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get().also { activity = it }
    }

    /**
     * Flattens every node's Text values into one list; nodes without Text add nothing.
     */
    protected fun texts() = nodes(activity!!).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }

    /**
     * The wait only needs the text somewhere, while the click needs a node that has both the text
     * and OnClick, so a text shown only on a non-clickable node passes the wait and then makes
     * first throw NoSuchElementException.
     */
    protected fun tap(text: String) {
        waitFor({ texts() }) { text in texts() }
        nodes(activity!!).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Unlike tap, the wait itself requires a node that has both the tag and OnClick, so first
     * cannot fail after the wait succeeds.
     */
    protected fun tag(tag: String) {
        waitFor({ texts() }) { nodes(activity!!).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config } }
        nodes(activity!!).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * seen supplies what waitOnMainLooper is given alongside the condition; the default is a
     * constant for checks that need no screen text.
     */
    protected fun waitFor(seen: () -> Any = { "" }, check: () -> Boolean) = testsupport.waitOnMainLooper(seen, check)

    protected fun nodes(activity: MainActivity): List<SemanticsNode> = testsupport.windowNodes(activity.window.decorView)
}

/** The hotel reservation detail's view model (the booking and its hotel's bookmark) as the app builds it, for [session]'s user, over the stand-in. */
fun memberDetailViewModel(bookingId: String, session: AuthSessionManager = testsupport.signedInSession()): ReservationDetailViewModel3 {
    val context = RuntimeEnvironment.getApplication()
    val clients = AppClients.get()
    val user = UserRepositoryRef(session)
    // Unconfined runs each coroutine on the calling thread until its first suspension, so
    // repositories started here begin their work right away.
    val scope = CoroutineScope(Dispatchers.Unconfined)
    // The device id's DataStore is kept in a file under filesDir.
    val deviceId = GetDeviceIdUseCase(DeviceIdRepository(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "device.preferences_pb") }))
    // One BookmarkApiRepository instance is passed to all three bookmark repositories and to
    // BookmarkRepository4.
    val api = BookmarkApiRepository(clients.bookmarkApiClientService())
    // A null database name gives SQLDelight's Android driver an in-memory database, so bookmarks
    // and favorites start empty on each call.
    val bookmarks = BookmarkRepository4(testsupport.searchRepository(user), scope, FavoritesDatabase(AndroidSqliteDriver(FavoritesSchema, context, null)),
        BookmarkDatabase(AndroidSqliteDriver(BookmarkSchema, context, null)), api, user, deviceId)
    // bookingId is passed unchanged; the receipt service with its fixed ApiConfig key feeds the
    // detail use case.
    return ReservationDetailViewModel3(bookingId, GetReservationDetailInfoUseCase(ReceiptService(clients.apiClientService(), ApiConfig("key")), user),
        BookmarkRepository3(api, user, deviceId), BookmarkRepositoryHolder(bookmarks), BookmarkPlansRepository(api, user, deviceId))
}

/** My page's view model (the reservation list, coupons, receipts) as the app builds it, for the signed-in member, over the stand-in. */
@JvmOverloads
fun memberMyPageViewModel(member: app.profile.models.UserInfo = testsupport.memberAlice): MyPageViewModel {
    val context = RuntimeEnvironment.getApplication()
    val api = AppClients.get().apiClientService()
    // The session is built for the given member, testsupport.memberAlice by default, and both
    // LoginSession and UserRepositoryRef use it.
    val session = testsupport.signedInSession(member)
    val user = UserRepositoryRef(session)
    // This DataStore file is separate from the one memberDetailViewModel creates.
    val prefs = PreferenceDataStoreFactory.create { File(context.filesDir, "device_login.preferences_pb") }
    // SessionProvider and AccessTokenService are stubs, while every use case calls the API client
    // service.
    return MyPageViewModel(
        LoginSession(context, testsupport.stub<SessionProvider>(), session, testsupport.stub<AccessTokenService>(),
            IdSDKExchangeTokenConfiguration("service", "audience", emptySet()), FirebaseCustomKeys(), DeviceLoginStore(prefs)),
        user,
        ClearFiltersCacheUseCase(FilterRepository(SearchApiClient(api))),
        GetReservationListUseCase(ReservationListService(api), user),
        GetCouponListInfoUseCase(HometownTaxSearchCouponService(api), user),
        GetMobileCouponListInfoUseCase(MobileSearchCouponService(api), user),
        GetReservationParamsUseCase(),
        ApplyCouponUseCase(HometownTaxAddCouponService(api), HometownTaxApplyStatusService(api), user),
        ApplyMobileCouponUseCase(MobileAddCouponService(api), MobileApplyStatusService(api), user),
        IssueReceiptUseCase(ReceiptService(api, ApiConfig("key")), user),
        context,
        FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json),
    )
}
