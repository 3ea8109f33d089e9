/*
 * Checks that a PlaybackListener turns ExoPlayer state changes and errors into statuses on a
 * PlayerStatusBus. It also checks that the bus's flow still delivers the latest status to a slow
 * subscriber. Finally, PlayerHolder must start muted and post a status on release. Each status is
 * read as the last entry of the flow's replay cache.
 */
package app.dispatch3

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.robolectric.RuntimeEnvironment
import app.playback.PlayerStatusBus
import options.ErrorState
import options.OptionAll
import options.OptionNearby
import options.OptionNone
import options.OptionPopular
import options.PlaybackListener
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerStatusTest {
    @Test
    fun playerStateChangesArePostedAsStatuses() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val bus = PlayerStatusBus()
        var firstPlays = 0
        // The lambda counts calls of the first-play callback.
        val listener = PlaybackListener(player, bus) { firstPlays++ }

        listener.onPlaybackStateChanged(Player.STATE_IDLE)
        assertSame(OptionPopular.INSTANCE, bus.statusFlow.replayCache.last())
        listener.onPlaybackStateChanged(Player.STATE_BUFFERING)
        assertSame(OptionNone.INSTANCE, bus.statusFlow.replayCache.last())
        listener.onPlaybackStateChanged(Player.STATE_READY)
        // READY twice while the count stays 1: the callback fires once.
        listener.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(1, firstPlays)
        assertSame(OptionAll.INSTANCE, bus.statusFlow.replayCache.last())
        listener.onPlayerError(PlaybackException("x", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
        assertTrue(bus.statusFlow.replayCache.last() is ErrorState)
        player.release()
    }

    @Test
    fun theLatestStatusReachesASubscriberStillBusyWithAnEarlierOne() = kotlinx.coroutines.runBlocking {
        val bus = PlayerStatusBus()
        val seen = mutableListOf<Any>()
        val busy = kotlinx.coroutines.CompletableDeferred<Unit>()
        // The unconfined collector runs inline up to its first await and suspends on busy for
        // every value it takes.
        val job = launch(kotlinx.coroutines.Dispatchers.Unconfined) { bus.statusFlow.collect { seen += it; busy.await() } }
        // All four are posted while the collector is still held on the first.
        listOf(OptionPopular.INSTANCE, OptionNone.INSTANCE, OptionAll.INSTANCE, OptionNearby.INSTANCE).forEach { bus.post(it) }
        busy.complete(Unit)
        // A few yields let the collector resume; values in between may be skipped, and only the
        // last must be OptionNearby.
        repeat(3) { kotlinx.coroutines.yield() }
        // collect never ends by itself, so the job is cancelled.
        job.cancel()
        assertSame(OptionNearby.INSTANCE, seen.last())
    }

    @Test
    fun playerHolderCreatesAMutedPlayerAndReportsRelease() {
        val bus = PlayerStatusBus()
        val holder = PlayerHolder(RuntimeEnvironment.getApplication(), bus, null)
        assertEquals(0f, holder.player!!.volume)
        assertTrue(holder.muted)
        holder.releasePlayer()
        assertEquals(null, holder.player)
        // Releasing posts OptionNearby.
        assertSame(OptionNearby.INSTANCE, bus.statusFlow.replayCache.last())
    }
}
