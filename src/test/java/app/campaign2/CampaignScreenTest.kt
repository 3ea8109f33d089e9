package app.campaign2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.campaign3.CampaignApiHolder
import app.rpc.args.SearchNavigation
import app.ui2.UrlLoad
import java.lang.reflect.Proxy
import navargs.DefaultWebViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import reservation.coupon.CampaignApiClient
import standin.AppClients
import standin.StandInServer

/** The campaign list shows the stand-in's campaign categories; tapping one opens its page in the web view. */
@RunWith(RobolectricTestRunner::class)
class CampaignScreenTest {
    @Test
    fun categoriesAreListedAndOpenTheirPage() {
        val server = StandInServer.startForApp()
        try {
            val holder = CampaignApiHolder(CampaignApiClient(AppClients.get().apiClientService()))
            val viewModel = CampaignViewModel(holder, holder, holder)
            val opened = mutableListOf<DefaultWebViewData>()
            val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchNavigation::class.java)) { _, m, args ->
                if (m.name == "navigateToHotelDetail") opened += args[0] as DefaultWebViewData; null
            } as SearchNavigation
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { CampaignScreen({ navigator }, viewModel) }

            fun nodes() = findRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()
            fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            fun idleUntil(done: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 30_000
                while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
            }
            idleUntil { "Hot spring week" in texts() }
            assertTrue(texts().toString(), texts().containsAll(listOf("Seasonal campaigns", "Winter sale", "Hot spring week")))
            val campaigns = viewModel.svgState.value as Finished
            assertEquals(listOf("Winter sale", "Hot spring week"), campaigns.campaign.map { it.title })

            nodes().first { "Winter sale" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            assertEquals(listOf("/standin/campaign/winter-sale"), opened.map { (it.url as UrlLoad).url.substringAfter("//").substringAfter("/").let { p -> "/$p" } })
            assertEquals(ExternalLinkOpened, viewModel.campaignsState.value.second)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
