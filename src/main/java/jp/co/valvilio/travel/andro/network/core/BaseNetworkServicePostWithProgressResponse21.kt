package jp.co.valvilio.travel.andro.network.core

/**
 * Adapts a plain progress callback to a suspending one.
 */
internal class BaseNetworkServicePostWithProgressResponse21(private val receiver: (Long, Long) -> Unit) :
    suspend (Long, Long) -> Unit {
    /**
     * Calls the plain receiver directly, without suspending or switching threads.
     */
    override suspend fun invoke(bytesSent: Long, totalBytes: Long) {
        receiver(bytesSent, totalBytes)
    }
}
