/*
 * Reads propagation fields from an Intent's extras; a null intent or missing extras gives no keys,
 * and non-string extras read as null.
 */
package r10.one.auth.telemetry

import android.content.Intent
import io.opentelemetry.context.propagation.TextMapGetter

internal object IntentPropagatorGetter : TextMapGetter<Intent> {
    override fun keys(carrier: Intent?): Iterable<String> {
        return carrier?.extras?.keySet() ?: emptyList()
    }

    override fun get(carrier: Intent?, key: String): String? {
        return carrier?.getStringExtra(key)
    }
}
