package jp.co.valvilio.travel.andro.network.core

import Te.C_2

import fa.d_2
import app.http.headers.c_2
import app.http.headers.h_2

internal class NetworkModuleEngine {
    /**
     * Each call builds a new engine around the same okhttp instance.
     */
    internal fun provideKTorClientEngine(okhttp: C_2): d_2 =
        h_2(
            c_2().apply {
                this.b = okhttp
            },
        )
}
