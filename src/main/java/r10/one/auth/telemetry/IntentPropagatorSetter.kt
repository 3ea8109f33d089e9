/*
 * Stores propagation fields as string extras, replacing same-named ones; null intents are ignored.
 */
package r10.one.auth.telemetry

import android.content.Intent
import io.opentelemetry.context.propagation.TextMapSetter

internal object IntentPropagatorSetter : TextMapSetter<Intent> {
    override fun set(carrier: Intent?, key: String, value: String) {
        carrier?.putExtra(key, value)
    }
}
