package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.URLProtocol
import jp.co.valvilio.travel.andro.debugtools.environment.Environment
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * In the Local environment every host is pointed at the local server from the environment's
 * host/port setting (plain http); the path, query, method, headers and body are kept, and the
 * original host goes along in X-Forwarded-Host. Other environments pass requests through.
 */
class LocalEnvironmentInterceptor(private val environmentProvider: EnvironmentProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (environmentProvider.currentEnvironment != Environment.Local) return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme("http")
            .host(environmentProvider.localHost)
            .port(environmentProvider.localPort)
            .build()
        return chain.proceed(
            request.newBuilder()
                .url(url)
                .header(FORWARDED_HOST_HEADER, request.url.host)
                .build()
        )
    }

    companion object {
        const val FORWARDED_HOST_HEADER = "X-Forwarded-Host"
    }
}

/**
 * The same redirect for the Ktor client without OkHttp (the CIO client the media upload goes
 * through), applied to each request once its URL is complete.
 */
fun localEnvironmentPlugin(environmentProvider: EnvironmentProvider) = createClientPlugin("LocalEnvironment") {
    onRequest { request, _ ->
        if (environmentProvider.currentEnvironment != Environment.Local) return@onRequest
        request.headers[LocalEnvironmentInterceptor.FORWARDED_HOST_HEADER] = request.url.host
        request.url.protocol = URLProtocol.HTTP
        request.url.host = environmentProvider.localHost
        request.url.port = environmentProvider.localPort
    }
}
