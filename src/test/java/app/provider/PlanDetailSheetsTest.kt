@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.provider

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer

/** The plan detail's sheets and filter page, opened from its link: cancel policies, member-rank benefits, a room's points, the filters. */
@RunWith(RobolectricTestRunner::class)
class PlanDetailSheetsTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass
        @JvmStatic
        fun start() {
            keystore.AndroidKeyStoreStandIn.install()
            server = StandInServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server?.stop()
            StandInServer.clearAppSetting()
        }
    }

    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
    fun linkOpensThePlanWhoseSectionsOpenTheirSheets() {
        val link = "app://app.example/plan_detail_screen/1004?planId=1004002&providerName=Ginza%20Grand&planName=Plan&fromBookmark=false"
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        fun nodes() = nodes(activity.window.decorView)
        fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        fun shown(text: String) = texts().any { text in it }
        fun tap(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The stand-in's plan (with breakfast and dinner) gives Platinum members a late check-out and a welcome drink.
        waitFor({ texts() }) { shown("Welcome drink") }

        // The plan's cancel policies: the one in force for the stay, then every one in the sheet.
        // Staying tonight, the one in force is the check-in day's (the whole charge).
        waitFor({ texts() }) { shown("Cancel policy plan detail cancel policy title") && shown("On the check-in day") && shown("Cancel charge 100%") }
        tap("CancelPolicyPlanDetailCancelPolicySeeAll")
        waitFor({ texts() }) { shown("Provider cancel policy header") && shown("Until 8 days before check-in") && shown("Cancel charge 50%") }
        tap("planDetailMemberRankBenefitSectionBenefitService")
        waitFor({ texts() }) { shown("Check out by 11:00 instead of 10:00.") }

        // A room's points open their breakdown sheet (a guest gets its error).
        tap("planDetailRoomPoints_R1004-1")
        waitFor({ texts() }) { shown("Promotion bottom sheet point breakdown bottom sheet title") }

        tap("planDetailFilters")
        waitFor({ texts() }) { shown("Filter clear all") }
    }

    private fun waitFor(seen: () -> Any, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(check).getOrDefault(false)) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached: ${seen()}", check())
    }

    /** The semantics of every window shown: the activity's and the sheets'. */
    private fun nodes(decor: View): List<SemanticsNode> = testsupport.windowNodes(decor)
}
