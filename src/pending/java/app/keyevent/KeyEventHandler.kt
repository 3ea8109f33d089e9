package app.keyevent

import android.view.KeyEvent
import modifier.ModifierNode

/**
 * Node that forwards incoming Android key events to optional callbacks.
 */
class KeyEventHandler() : ModifierNode(), KeyEventListener {
    /**
     * Call back method that will be eventually called when key event received.
     */
    var callback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * Callback used by [consumeKeyEvent].
     */
    var lambdaCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * Dispatches incoming android key event to [callback].
     *
     * @param keyEvent Incoming Android key event.
     * @return The callback's result, or false when no callback is set.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // A fresh wrapper is made per event, and a missing callback counts as unhandled.
        return callback?.invoke(KeyEventWrapper(keyEvent)) ?: false
    }

    /**
     * Passes incoming android key event to [lambdaCallback].
     *
     * @param keyEvent Incoming Android key event.
     * @return The callback's result, or false when no callback is set.
     */
    override fun consumeKeyEvent(keyEvent: KeyEvent): Boolean {
        // Uses lambdaCallback alone, so setting callback never routes events here.
        return lambdaCallback?.invoke(KeyEventWrapper(keyEvent)) ?: false
    }
}
