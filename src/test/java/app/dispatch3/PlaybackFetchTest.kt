/*
 * Runs PlaybackViewModel.fetchVideo against a local HTTP server and checks the state it reaches.
 * The server answers the playback path with 200 and video info when the query holds movieId=7, and
 * with 404 and an empty JSON object otherwise. It records each query for the assertions. fetch
 * builds a fresh player and view model per call, points them at the server, then polls
 * playbackState until a success or error state.
 */
package app.dispatch3

import androidx.media3.exoplayer.ExoPlayer
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackFetchTest {
    private lateinit var server: HttpServer
    /**
     * Written on the server's handler thread and read by the test after fetch returns.
     */
    private var lastQuery: String? = null

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free loopback port, read back through server.address.port.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/android/movie/playback") { exchange ->
            lastQuery = exchange.requestURI.query
            // A substring match, so 70 to 79 would also count; the tests use only 7 and 8.
            val movieFound = lastQuery!!.contains("movieId=7")
            val body = if (movieFound) {
                """{"videoInfo":{"url":"http://localhost/v.mp4","thumbnailUrl":"http://localhost/t.png","width":1920,"height":1080}}"""
            } else {
                "{}"
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length sent is the byte count of the body.
            exchange.sendResponseHeaders(if (movieFound) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun fetch(movieId: Int): PlaybackState {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val viewModel = PlaybackViewModel(player, "", 0)
        val baseUrl = "http://localhost:${server.address.port}/"
        viewModel.fetchVideo(baseUrl, 3, movieId, "android", "ref")
        // Polls every 20 ms for up to 60 s; on timeout the current state is returned and the
        // callers' type checks fail.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            val state = viewModel.playbackState.value
            if (state is SuccessState || state is ErrorState) return state
            Thread.sleep(20)
        }
        return viewModel.playbackState.value
    }

    @Test
    fun fetchVideoLoadsThePlaybackData() {
        val state = fetch(7)
        assertTrue(state.toString(), state is SuccessState)
        val videoInfo = (state as SuccessState).playbackResponse.videoInfo
        assertEquals("http://localhost/v.mp4", videoInfo.url)
        assertEquals(1920, videoInfo.width)
        // Only serviceId, movieId and ref_id reach the query; the "android" argument does not
        // appear in it.
        assertEquals("serviceId=3&movieId=7&ref_id=ref", lastQuery)
    }

    @Test
    fun aFailedFetchGivesAnErrorWithRetry() {
        val state = fetch(8)
        assertTrue(state.toString(), state is ErrorState)
        // The retry action carries code 1 here, not the HTTP status 404.
        assertEquals(1, ((state as ErrorState).retryAction as RetryFetch).code)
    }
}
