package app.data

import app.model.PlaybackResponse
import app.movie.PlaybackService
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit client for the movie playback endpoint at [api], going through the HTTP proxy when
 * proxyHost is not empty.
 */
class TaggedHolder(
    private val api: String,
    private val proxyHost: String,
    private val proxyPort: Int,
) {
    private val service: PlaybackService by lazy {
        val client = OkHttpClient.Builder().apply {
            if (proxyHost.isNotEmpty()) proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyHost, proxyPort)))
        }.build()
        Retrofit.Builder()
            // The Local environment points the playback host at the local server, as the other clients do.
            .baseUrl(jp.co.valvilio.travel.andro.api.base.ApiHost.resolve(if (api.endsWith("/")) api else "$api/"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(PlaybackService::class.java)
    }

    /**
     * platform is the platform path segment; movieId is null when absent.
     */
    suspend fun createApi(platform: String, serviceId: Int, movieId: Int?, refId: String?): Response<PlaybackResponse> =
        service.fetchPlaybackInfo(platform, serviceId, movieId, refId)
}
