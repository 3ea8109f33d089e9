package jp.co.valvilio.sdtd.points

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.points.ui.GMPointsFragment
import jp.co.valvilio.sdtd.points.ui.PointsFragment
import jp.co.valvilio.sdtd.points.ui.PointsInfoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The points dialogs as the SDK's documentation shows them (`PointsFragment.newInstance(token).show(fm, ...)`): no
 * screen of the app shows them, so a plain activity hosts them.
 */
@RunWith(RobolectricTestRunner::class)
class PointsScreensTest {
    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun start() {
        SdkTests.startServer()
        PointsManager.initialize(RuntimeEnvironment.getApplication())
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun stop() { host.pause().stop().destroy(); SdkTests.stop() }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(dialog: DialogFragment, expected: String): View {
        dialog.show(host.get().supportFragmentManager, "dialog_points")
        SdkTests.await { texts(dialog.view).any { expected in it } }
        assertTrue(texts(dialog.view).toString(), texts(dialog.view).any { expected in it })
        return dialog.requireView()
    }

    @Test
    fun pointsDialogGreetsTheMemberWithTheirPointsAndRank() {
        val token = SdkTests.token("emma")
        val view = show(PointsFragment.newInstance(token), "Emma")
        val fixed = standin.SdkRoutes.pointsOf("emma")
        val points = "%,d".format(fixed + fixed / 20) // fixed and limited-time points (the stand-in's limitedPoint)
        SdkTests.await { texts(view).any { points in it } }
        assertTrue(texts(view).toString(), texts(view).any { points in it })
        // emma's rank (3, from her points) reads by the points SDK's name for it (the login SDK names its own texts alike).
        assertEquals(3, standin.SdkRoutes.rankOf("emma"))
        SdkTests.await { "Rank: Gold" in texts(view) }
        assertTrue(texts(view).toString(), "Rank: Gold" in texts(view))
    }

    @Test
    fun globalPointsDialogOpensItsInfoDialog() {
        val token = SdkTests.token("liam")
        val view = show(GMPointsFragment.newInstance(token, "mall-1"), "Hi, ")
        // The info buttons are wired once the member's points have come (after the greeting).
        SdkTests.await { view.findViewById<View>(R.id.e)!!.hasOnClickListeners() }
        view.findViewById<View>(R.id.e)!!.performClick()
        SdkTests.await { host.get().supportFragmentManager.findFragmentByTag("regular_points_info-dialog") != null }
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("regular_points_info-dialog") is PointsInfoDialog)
    }
}
