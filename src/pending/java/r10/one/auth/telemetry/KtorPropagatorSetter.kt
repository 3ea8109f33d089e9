package r10.one.auth.telemetry

import context.propagation.f_2
import app.http2.d_2

/**
 * A null request is ignored; otherwise each key and value goes into its c.
 */
internal object KtorPropagatorSetter : f_2<d_2> {
    override fun set(carrier: d_2?, key: String, value: String) {
        carrier?.c?.s(key, value)
    }
}
