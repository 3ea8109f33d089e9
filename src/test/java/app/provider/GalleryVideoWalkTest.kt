/*
 * Opens the app through AppStartClass and sends a hotelapp deep link for accommodation 1003's
 * gallery. It then walks the Compose UI by semantics: the gallery tab, the video category chip,
 * and the first clickable node without text below the video heading. The VideoPlayerView found in
 * any shown window is checked next: its manifest URL, the media item its player loads, volume
 * toggling by the mute control, and the hand-over of the same player to expandedPlayerView on
 * rotate. idle() runs a bounded number of due main-looper tasks, and waitFor polls with it for up
 * to 60 s. windows, views and nodes rebuild the view and semantics trees on each call.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.provider

import testsupport.AppStartClass
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import player.ui.VideoPlayerView

/** From the start: the accommodation's gallery tab, its video tile, the inline player fed from the stand-in; mute, full screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class GalleryVideoWalkTest : AppStartClass() {
    @Test
    fun theGalleryVideoLoadsFromTheStandInPlaysMutesAndGoesFullScreen() {
        val app = RuntimeEnvironment.getApplication()
        val controller = open()
        // newIntent delivers the deep link to the activity that is already open. The steps below
        // still tap the gallery tab themselves.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=GALLERY")))
        waitFor { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailTab_GALLERY" } }
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailTab_GALLERY" && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The category chip scrolls the gallery to the video category.
        waitFor { nodes().any { it.text() == "video" && SemanticsActions.OnClick in it.config } }
        // Safe calls throughout: if the chip has already gone, no tap happens and the wait that
        // follows decides.
        nodes().firstOrNull { it.text() == "video" && SemanticsActions.OnClick in it.config }?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        // The video heading is the "video" text without OnClick, which shows once the gallery has
        // moved to that category.
        waitFor { nodes().any { it.text() == "video" && SemanticsActions.OnClick !in it.config } }
        // The message lists every node's text, so a failure reports what was on screen.
        assertTrue(nodes().mapNotNull { it.text() }.toString(), nodes().any { it.text() == "video" && SemanticsActions.OnClick !in it.config })
        // The video category's tile: the first picture below its heading.
        val heading = nodes().first { it.text() == "video" && SemanticsActions.OnClick !in it.config }
        // The tile is chosen by position: the first clickable node without text whose top is at or
        // below the heading's bottom edge.
        nodes().first { SemanticsActions.OnClick in it.config && it.text() == null && it.boundsInRoot.top >= heading.boundsInRoot.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The manifest URL is set after the tile opens the player, not at once.
        waitFor { player()?.manifestUrl != null }
        val player = player()!!
        assertTrue(player.manifestUrl, player.manifestUrl!!.endsWith("/standin/movies/1003.wav"))
        // The play click loads the media item, whose URI must equal the manifest URL.
        player.binding.playButton.performClick()
        assertEquals(player.manifestUrl, player.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        val exo = player.playerView.player!!
        // The player starts at volume 0, and the mute control switches it to 1.
        assertEquals(0f, exo.volume)
        player.findViewById<View>(R.id.controls_mute)!!.performClick()
        assertEquals(1f, exo.volume)
        // Rotate moves the same player instance from the inline view into expandedPlayerView,
        // leaving the inline view with none.
        player.findViewById<View>(R.id.controls_rotate)!!.performClick()
        assertNull(player.playerView.player)
        assertSame(exo, player.expandedPlayerView.playerView!!.player)
    }

    /** The main looper's due tasks, at most 200 (an endless animation would keep idle() from returning). */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // A task runs only while the next one is scheduled between 1 ms and the current uptime.
        // The count of 200 ends the loop even when tasks keep rescheduling.
        while (tasks++ < 200 && looper.nextScheduledTaskTime.toMillis() in 1..SystemClock.uptimeMillis()) looper.runOneTask()
    }

    private fun waitFor(done: () -> Boolean) {
        // waitFor returns quietly on timeout; the assertion that follows it reports the failure.
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
    }

    /**
     * WindowManagerGlobal's mViews is read by reflection to get the root of every attached window,
     * dialogs included, keeping only the roots that are shown.
     */
    private fun windows(): List<View> = ReflectionHelpers.getField<List<View>>(
        ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").filter { it.isShown }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun player() = windows().flatMap { views(it) }.filterIsInstance<VideoPlayerView>().firstOrNull()

    /**
     * Each root is measured and laid out before reading, so bounds and nodes reflect pending
     * changes.
     */
    private fun nodes(): List<SemanticsNode> = windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * Joins all Text values with ", ". The result is null for a node with no Text, and the tile
     * filter relies on that null.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
}
