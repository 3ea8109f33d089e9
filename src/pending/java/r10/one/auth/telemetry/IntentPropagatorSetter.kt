package r10.one.auth.telemetry

import android.content.Intent
import context.propagation.f_2

/**
 * A null intent is ignored, so nothing is written.
 */
internal object IntentPropagatorSetter : f_2<Intent> {
    override fun set(carrier: Intent?, key: String, value: String) {
        carrier?.putExtra(key, value)
    }
}
