/*
 * Starts the full-screen player activity from an intent that names its class and carries the base
 * address, path, service, movie id and auto-play extras. It waits on the main looper until the
 * player has a media item, then checks the item's address, the visible active view, the helper,
 * and the mute and rotate controls.
 */
package jp.co.valvilio.rvideoplatform

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import jp.co.valvilio.travel.andro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's full-screen player started by name with its extras: the movie from the stand-in, mute, rotate, volume observer. */
@RunWith(RobolectricTestRunner::class)
class FullscreenPlayerActivityTest : StandInClass() {
    @Test
    fun theMoviePlaysFromItsExtrasWithMuteRotateAndVolumeObserver() {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), FullscreenPlayerActivity::class.java.name)
            .putExtra("BUNDLE_PARAM_BASE_URL", "https://video.hotelapp.example/").putExtra("BUNDLE_PARAM_PATH", "android")
            .putExtra("BUNDLE_PARAM_SERVICE_ID", 1).putExtra("BUNDLE_PARAM_MOVIE_ID", 1003).putExtra("BUNDLE_PARAM_IS_AUTO_PLAY", true)
        val activity = Robolectric.buildActivity(FullscreenPlayerActivity::class.java, intent).setup().get()
        // The test waits here instead of asserting at once, because the first assert dereferences
        // the media item with !! and would throw on null.
        waitOnMainLooper { activity.player.currentMediaItem != null }

        assertTrue(activity.player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/standin/movies/1003.wav"))
        assertEquals(View.VISIBLE, activity.binding!!.active.visibility)
        assertNotNull(activity.helper)
        // Started muted (no IS_MUTED extra): the mute control turns the sound on.
        assertEquals(0f, activity.player.volume)
        activity.findViewById<View>(R.id.controls_mute)!!.performClick()
        assertEquals(1f, activity.player.volume)
        activity.findViewById<View>(R.id.controls_rotate)!!.performClick()
        // One click on the rotate control, from the orientation the activity started in, requests
        // landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }
}
