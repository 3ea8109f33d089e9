/*
 * Wraps a ready OkHttpClient in Ktor's OkHttp engine, so that client's interceptors and settings
 * apply to every Ktor request sent through it.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import okhttp3.OkHttpClient

internal class NetworkModuleEngine {
    /**
     * Pins the JVM name to the mangled form Kotlin gives internal members.
     */
    @JvmName("provideKTorClientEngine\$core_release")
    internal fun provideKTorClientEngine(okhttp: OkHttpClient): HttpClientEngine =
        OkHttpEngine(
            OkHttpConfig().apply {
                preconfigured = okhttp
            },
        )
}
