package androidx.fragment.app.strictmode

import androidx.fragment.app.Fragment

/**
 * Violation raised when the user visible hint of a fragment is set.
 *
 *
 * The requested state is kept in [userVisibleHint].
 */
class SetUserVisibleHintViolation(fragment: Fragment, private val userVisibleHint: Boolean) : Violation(
	fragment, "Attempting to set user visible hint to $userVisibleHint for fragment $fragment"
)
