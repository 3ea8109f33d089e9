package r10.one.auth.telemetry

import android.content.Intent
import context.propagation.d_2

/**
 * A null intent or one without extras yields no keys and null values.
 */
internal object IntentPropagatorGetter : d_2<Intent> {
    override fun keys(carrier: Intent?): Iterable<String> {
        return carrier?.extras?.keySet() ?: emptyList()
    }

    override fun get(carrier: Intent?, key: String): String? {
        return carrier?.getStringExtra(key)
    }
}
