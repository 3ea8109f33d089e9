/*
 * Publishes the latest access token, stamped with the injected clock's time in epoch seconds, to
 * consumers through a channel.
 */
package jp.co.valvilio.travel.andro.network.common.repositories

import java.time.Clock
import java.time.Instant
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import kotlinx.coroutines.channels.Channel

class TokenRepository(
    private val clock: Clock,
) {
    /**
     * Conflated, so a new token replaces any token not yet received and send never suspends.
     */
    val accessTokenChannel: Channel<AccessToken> = Channel(capacity = Channel.CONFLATED)

    suspend fun updateAccessToken(accessToken: String) {
        accessTokenChannel.send(
            AccessToken(
                accessToken,
                Instant.now(clock).epochSecond,
            ),
        )
    }
}
