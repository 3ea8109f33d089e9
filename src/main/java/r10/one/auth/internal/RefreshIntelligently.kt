package r10.one.auth.internal

import r10.one.auth.Session

/**
 * Refreshes a session that is due: in the background while it still has [minSecondsLeft] seconds
 * to live (it stays usable meanwhile), otherwise at once, waiting for the new token.
 */
internal suspend fun Session.refreshIntelligently(minSecondsLeft: Long = 60) {
    if (hasSecondsLeft(minSecondsLeft)) refreshInBackground() else refresh()
}
