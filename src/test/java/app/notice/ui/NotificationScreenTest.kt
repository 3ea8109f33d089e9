/*
 * Wires a real NotificationRepository, fed by NotificationRemoteSource and a preferences DataStore
 * file, into NotificationViewModel, renders NotificationScreen in a Robolectric ComponentActivity,
 * and checks the outcome through the Compose semantics tree. Navigation is watched through dynamic
 * proxies: the SearchNavigation proxy records the DefaultWebViewData passed to
 * navigateToHotelDetail, and the DestinationsNavigator proxy answers false to every call.
 * awaitUntil drives the main looper between checks. nodes, views and texts walk the decor view
 * again on each call, so every assertion reads the tree as it stands at that moment.
 */
package app.notice.ui

import testsupport.StandInClass
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.flow3.FinishedState
import app.flow3.NotificationRepository
import app.notification.NotificationRemoteSource
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import navargs.DefaultWebViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppClients

/**
 * The notification screen lists the Android notices from the stand-in server; tapping one opens its
 * page in the web view and keeps it read.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest : StandInClass() {
    @Test
    fun androidNoticesAreListedAndATappedOneOpensAndStaysRead() {
        val source = NotificationRemoteSource()
        // The remote source gets its API client by field assignment, and this happens before the
        // repository that reads from it is built.
        source.apiClientService = AppClients.get().notificationApiClientService()
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) {
            File(RuntimeEnvironment.getApplication().filesDir, "notification.preferences_pb")
        }
        val repository = NotificationRepository(source, dataStore)
        val viewModel = NotificationViewModel(MarkAsReadUseCase(repository), CombineNotificationListUseCase(repository))
        val opened = mutableListOf<DefaultWebViewData>()
        // Only navigateToHotelDetail is recorded, with its first argument cast to
        // DefaultWebViewData; that call and every other SearchNavigation method return null.
        val external = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchNavigation::class.java)) { _, method, args ->
            if (method.name == "navigateToHotelDetail") opened += args[0] as DefaultWebViewData
            null
        } as SearchNavigation
        // Every DestinationsNavigator call returns false and records nothing, so navigation
        // through it leaves no trace the test can read.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationsNavigator::class.java)) { _, _, _ -> false } as DestinationsNavigator

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NotificationScreen(navigator, external, viewModel) }
        // The tree is read only after the notifications flow reaches FinishedState.
        awaitUntil { viewModel.notifications.value is FinishedState }

        // Announcements (newest first) come before maintenance; the iOS-only notice is left out.
        val titles = listOf("Stand-in server: welcome", "New coupons for app bookings", "Scheduled maintenance")
        assertTrue(texts(activity).containsAll(titles))
        assertTrue("iOS only notice" !in texts(activity))

        // A merged node can carry several Text values, so the title is matched by containment. The
        // OnClick filter picks the clickable row rather than a plain text node.
        nodes(activity).first { "New coupons for app bookings" in it.text() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // single() also fails unless exactly one navigation was recorded.
        assertEquals("New coupons for app bookings", opened.single().title)
        // Marking as read finishes after the tap returns, so the test waits until some item shows
        // as read.
        awaitUntil { (viewModel.notifications.value as FinishedState).notificationList.any { it.isRead } }
        // In the listed order the coupons notice is second, so index 1 is the only item that turns
        // read.
        assertEquals(listOf(false, true, false), (viewModel.notifications.value as FinishedState).notificationList.map { it.isRead })
    }

    /** Runs the main looper (where the view model and the screen work) until [done] holds, 60 s at most. */
    private fun awaitUntil(done: () -> Boolean) {
        // 600 rounds with a sleep of 100 ms give a bound of about 60 s, plus the time idle()
        // itself takes.
        repeat(600) {
            // Runs every task already due on the paused main looper, so posted coroutine steps and
            // recompositions go ahead before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        error("Timed out")
    }

    /**
     * Only ViewRootForTest views own a semantics tree. mergingEnabled = true folds a clickable
     * row's descendant text into the row's own node.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * Depth first, each parent before its children. A view that is not a ViewGroup adds only
     * itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * A node without Text gives an empty list, not null.
     */
    private fun SemanticsNode.text(): List<String> = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun texts(activity: ComponentActivity) = nodes(activity).flatMap { it.text() }
}
