package testsupport

import java.lang.reflect.InvocationHandler
import standin.StandInData
import standin.Reservation
import standin.Guests
import standin.Accommodation
import java.time.LocalDate
import android.content.Context
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule
import jp.co.valvilio.travel.andro.search.data.repository.AreaColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.FilterRequestColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.GuestsColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.LocationColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.repository.SuggestionColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.TimeStampColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.UserInfoColumnAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** An interface the code under test holds (a navigator, a token service): each call is told to [onCall] (its method's name and arguments) and answers false (a Boolean) or null. */
inline fun <reified T : Any> stub(noinline onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T = stubOf(T::class.java, onCall)

/** [stub] for [type]. */
fun <T : Any> stubOf(type: Class<T>, onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), InvocationHandler { _, method, args ->
        onCall(method.name, args)
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    }))

/** The app's session manager holding no user yet; its token service is a [stub] (no test of these fetches a token). */
fun sessionManager(clock: Clock = Clock.systemUTC(), scope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined)) =
    AuthSessionManager(scope, stub<AccessTokenService>(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)

/** A guest: the session manager after a logout. */
fun guestSession(clock: Clock = Clock.systemUTC(), scope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined)) =
    sessionManager(clock, scope).apply { runBlocking { logout(false) } }

/** The stand-in's member, as a login stores her (the stand-in's bookings are hers). */
val memberAlice = UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0))

/** The stand-in's reviewer: the member as the review pages know her, with her reviewer cookie. */
val reviewerAlice = UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L), rzCookie = "traveller01")

/** A signed-in session holding [user], saved as a login saves it. */
fun signedInSession(user: UserInfo = memberAlice, clock: Clock = Clock.systemUTC()) =
    sessionManager(clock).apply { runBlocking { saveState(user, false) } }

/** The app's search store over its search database in [context]'s files, for [user] (a guest unless told). */
fun searchRepository(
    user: UserRepositoryRef = UserRepositoryRef(guestSession()),
    clock: Clock = Clock.systemUTC(),
    context: Context = RuntimeEnvironment.getApplication(),
): SearchRepository {
    val json = SearchDataModule.provideKotlinxJson()
    val database = SearchDataModule.provideSearchDatabase(
        context, GuestsColumnAdapter(json), AreaColumnAdapter(json), LocationColumnAdapter(json),
        SuggestionColumnAdapter(json), UserInfoColumnAdapter(json), TimeStampColumnAdapter(json), FilterRequestColumnAdapter(json),
    )
    return SearchRepository(database, user, clock, Dispatchers.Unconfined)
}

/** A stay the member books on the stand-in: the first plan of [accommodation] for two adults, checking in [days] from today (before it when negative) for [nights] nights. */
fun bookStay(days: Long, nights: Long = 1, rooms: Int = 1, accommodation: Accommodation = StandInData.accommodations.first()): Reservation =
    StandInData.book(accommodation, accommodation.plans.first(), LocalDate.now().plusDays(days), LocalDate.now().plusDays(days + nights), rooms,
        Guests(mapOf("adultNum" to 2)), "Alice", null)
