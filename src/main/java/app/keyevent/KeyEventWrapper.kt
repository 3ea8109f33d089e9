package app.keyevent

import android.view.KeyEvent

/**
 * Wraps Android's native [KeyEvent]; two wrappers are equal when their wrapped events are equal.
 */
data class KeyEventWrapper(val keyEvent: KeyEvent) {
    /**
     * Overrides the data-class default so output reads KeyEvent(nativeKeyEvent=...).
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$keyEvent)"
}
