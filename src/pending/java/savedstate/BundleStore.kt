/*
 * Abstract store whose subclasses read and write keyed values on a handle. restoreValue returns
 * null for a null bundle and otherwise delegates to fromBundle.
 */
package savedstate

import android.os.Bundle
import androidx.lifecycle.T
import app.ui.BaseStore

abstract class BundleStore(flag: Boolean) : BaseStore(flag) {
    abstract fun readValue(savedStateHandle: T, str: String): Any?

    abstract fun writeValue(savedStateHandle: T, str: String, obj: Any?)

    fun restoreValue(bundle: Bundle?, key: String): Any? {
        return fromBundle(bundle ?: return null, key)
    }
}
