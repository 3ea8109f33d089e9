package testsupport

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import android.app.KeyguardManager
import android.os.Looper
import android.os.SystemClock
import app.di.AppComponent
import java.net.HttpURLConnection
import java.net.URL
import jp.co.valvilio.travel.andro.OneAppApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.Client
import r10.one.auth.PendingSession
import r10.one.auth.Token
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.session.SessionProvider

/** Stores a signed-in session of the stand-in's member (its password grant from the stand-in on [port]), as a login leaves it. */
fun storeSignedInSession(port: Int) = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    val component = (app as OneAppApplication).generatedComponent() as AppComponent
    shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
    val connection = URL("http://127.0.0.1:$port/token").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write("grant_type=password&username=alice".toByteArray()) }
    val grant = Json.parseToJsonElement(connection.inputStream.use { it.readBytes().decodeToString() }).jsonObject
    val now = System.currentTimeMillis()
    (component.idSdkClientProvider.get() as Client).session(PendingSession((component.idSdkSessionProvider.get() as SessionProvider).defaultSessionRequest,
        Token(grant["refresh_token"]!!.jsonPrimitive.content, now + 3_600_000, now), grant["id_token"]!!.jsonPrimitive.content, AndroidKeystore.createEd25519KeyPair(app).kid))
}

/** Runs the main looper's due tasks, at most 200 a round (a spinner never lets it idle), until [check] holds, for up to 60 s of
 * wall time (a walk run beside other builds is slow); else fails showing [seen]. */
fun waitOnMainLooper(seen: () -> Any = { "" }, check: () -> Boolean) {
    val until = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < until) {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (tasks++ < 200 && looper.nextScheduledTaskTime.toMillis().let { it in 1..SystemClock.uptimeMillis() }) looper.runOneTask()
        if (runCatching(check).getOrDefault(false)) return
        Thread.sleep(20)
    }
    assertTrue("condition not reached: ${seen()}", check())
}

/** The values [flow] gives, collected in [scope] while the main looper runs, up to the first that meets [done] (which must come). */
fun <T> valuesUntil(scope: CoroutineScope, flow: Flow<T>, done: (T) -> Boolean): List<T> {
    val seen = mutableListOf<T>()
    val job = scope.launch { flow.collect { seen += it } }
    waitOnMainLooper({ seen }) { seen.any(done) }
    job.cancel()
    return seen
}
