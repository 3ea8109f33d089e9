/*
 * Signs carol in, initializes the points manager and asks it for her name and points with the
 * token. Both replies arrive through listeners on the main looper, so the test waits until both
 * are set, then compares the name and the fixed points against the server's value for carol.
 */
package jp.co.valvilio.sdtd.points

import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.points.model.MemberName
import jp.co.valvilio.sdtd.points.model.MemberPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PointsManagerTest {
    @After
    fun stop() = SdkTests.stop()

    @Test
    fun aSignedInMemberGetsTheirNameAndPoints() {
        SdkTests.startServer()
        val token = SdkTests.token("carol")
        val manager = PointsManager.initialize(RuntimeEnvironment.getApplication())
        var name: MemberName? = null
        var points: MemberPoints? = null
        manager.getMemberName(token, { name = it }, { throw it })
        manager.getMemberPoints(token, { points = it }, { throw it })
        SdkTests.await { name != null && points != null }
        assertEquals("Carol", name!!.firstName)
        assertEquals(standin.SdkRoutes.pointsOf("carol"), points!!.fixedPoints.toInt())
    }
}
