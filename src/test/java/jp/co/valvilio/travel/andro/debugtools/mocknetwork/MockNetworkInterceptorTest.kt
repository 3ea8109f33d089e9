/*
 * Exercises the mock network debug tool. The first test builds a repository over an in-memory
 * SQLDelight database and a DataStore, with MockNetworkInterceptor placed before a final
 * interceptor that answers 200 itself. It shows that a call is recorded under its URL, and that a
 * status-code update plus activation through MockNetworkViewModel changes the code later calls
 * get. The second test renders EditableJsonDisplay and drives it through semantics actions to
 * check that editing and saving emits one UpdateResponse. Repository writes land later, so each
 * step waits for the stored state before the next.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepositoryImpl
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.di.MockNetworkModule
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.EditableJsonDisplay
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkEvent
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.network.core.MockNetworkInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MockNetworkInterceptorTest {
    /**
     * Polls every 20 ms for up to 60 seconds, then asserts, so a condition that is never met fails
     * after the full wait instead of hanging.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test
    fun activatedMockServesItsStatusCode() {
        val context = RuntimeEnvironment.getApplication()
        // SupervisorJob keeps one failed child from cancelling the repository's other work on this
        // IO scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // A null name gives an in-memory SQLite database, empty for each test.
        val database = MockNetworkDatabase(AndroidSqliteDriver(MockNetworkDatabase.schema, context, null))
        val repository = MockNetworkRepositoryImpl(
            database, MockNetworkModule().provideMockNetworkDataStore(context, scope), scope,
        )
        val viewModel = MockNetworkViewModel(repository)
        // The final interceptor never calls proceed, so no request leaves the JVM and its 200
        // plays the real answer.
        val client = OkHttpClient.Builder()
            .addInterceptor(MockNetworkInterceptor(repository))
            // The real answer of the server: 200 with its own body.
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{\"real\":true}".toResponseBody("application/json".toMediaType())).build()
            }
            .build()
        val url = "https://api.example.test/hotels/1"
        // Builds a new request on each call, so every call passes through both interceptors.
        val call = { client.newCall(Request.Builder().url(url).build()).execute() }

        runBlocking { repository.setEnableMockNetwork(true) }
        waitUntil { repository.isEnableMockNetwork() }
        assertEquals(200, call().code)
        // The unmocked call is recorded as an item keyed by the full URL string, which the events
        // below address.
        waitUntil { repository.selectByKey(url) != null }

        viewModel.onEvent(MockNetworkEvent.UpdateStatusCode(url, 503))
        viewModel.onEvent(MockNetworkEvent.ToggleActivate(url, true))
        // activate is stored as a Long, with 1 meaning active.
        waitUntil { repository.selectByKey(url)?.activate == 1L }

        val mocked = call()
        // Once activated, the item answers with its 503, while the body is still the one the first
        // call returned.
        assertEquals(503, mocked.code)
        assertEquals("{\"real\":true}", mocked.body!!.string())
    }

    @Test
    fun savedEditIsSentAsTheItemsResponse() {
        val events = mutableListOf<MockNetworkEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Renders the JSON with status 200 under the key "key"; the first callback records every
        // event emitted.
        activity.setContent { TravelTheme { EditableJsonDisplay("{\"real\":true}", true, 200, "key", null, { events += it }, {}) } }
        fun node(found: (SemanticsNode) -> Boolean) = testsupport.laidOutNodes(activity.window.decorView).first(found)
        // The Edit control is found by content description, and its click action is invoked
        // directly.
        node { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit") }.config[SemanticsActions.OnClick].action!!.invoke()
        // The first node with a SetText action, the editor, receives the new JSON.
        node { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("{\"mock\":1}"))
        node { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Save") }.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the actions queued on the main looper before the events are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one event is emitted: UpdateResponse for the key, carrying the typed JSON.
        assertEquals(listOf(MockNetworkEvent.UpdateResponse("key", "{\"mock\":1}")), events)
    }
}
