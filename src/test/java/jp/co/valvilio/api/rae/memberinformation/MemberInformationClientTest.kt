/*
 * Reads a member's name and points from the server SdkTests starts, using a client built with a
 * token, and expects a refused token to fail with the server's code. Each request goes on a queue
 * that delivers on its own thread, and get blocks the test thread on a RequestFuture until the
 * reply comes.
 */
package jp.co.valvilio.api.rae.memberinformation

import com.android.volley.toolbox.RequestFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import jp.co.valvilio.api.rae.memberinformation.model.GetNameResult
import jp.co.valvilio.api.rae.memberinformation.model.GetPointResult
import jp.co.valvilio.sdtd.SdkTests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberInformationClientTest {
    @After
    fun stop() = SdkTests.stop()

    private val queue = SdkTests.blockingQueue()

    /**
     * The future serves as both listeners, so an error surfaces as an ExecutionException from get,
     * and the 10-second limit ends a stalled request.
     */
    private fun <T> get(request: (RequestFuture<T>) -> Unit): T =
        RequestFuture.newFuture<T>().also(request).get(10, TimeUnit.SECONDS)

    @Test
    fun theClientReadsTheMembersNameAndPointsWithTheirToken() {
        SdkTests.startServer()
        val client = MemberInformationClient.newBuilder().setToken(SdkTests.token("dave")).build()
        val name = get<GetNameResult> { client.getName(it, it).addToQueue(queue) }
        val points = get<GetPointResult> { client.getPoint(it, it).addToQueue(queue) }
        assertEquals("Dave", name.firstName)
        assertEquals(standin.SdkRoutes.pointsOf("dave"), points.fixedPoints)
    }

    @Test
    fun anUnknownTokenIsRefusedWithTheServersCode() {
        SdkTests.startServer()
        val client = MemberInformationClient.newBuilder().setToken("not-a-token").build()
        val error = assertThrows(ExecutionException::class.java) { get<GetNameResult> { client.getName(it, it).addToQueue(queue) } }
        assertEquals("invalid_token", (error.cause as MemberInformationException).code)
    }
}
