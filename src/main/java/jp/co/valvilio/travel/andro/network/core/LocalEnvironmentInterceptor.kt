package jp.co.valvilio.travel.andro.network.core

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
