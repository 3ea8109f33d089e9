/*
 * Function object whose behaviour depends on kind: kind 0 casts its argument to
 * DisposableEffectScope and returns a DisposableHandle built from the callback and state, while
 * any other kind passes its String argument to the callback and then clears the shared state.
 */
package app.bookmark

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.cancelcharge.DEFAULT_INDEX
import app.lambdas.DisposableHandle

class BookmarkLambda internal constructor(
	private val kind: kotlin.Int,
	private val state: MutableState<kotlin.Boolean>,
	private val callback: (kotlin.Any?) -> kotlin.Any?,
) : (kotlin.Any?) -> kotlin.Any? {
	override operator fun invoke(value: kotlin.Any?): kotlin.Any? = when (kind) {
		0 -> {
			val scope = value as DisposableEffectScope
			DisposableHandle(11, callback, state)
		}
		else -> {
			val s = value as kotlin.String
			callback(s)
			val defaultIndex = DEFAULT_INDEX
			// Cleared only after the callback returns, so a callback that throws leaves the state
			// true.
			state.value = false
			kotlin.Unit
		}
	}
}
