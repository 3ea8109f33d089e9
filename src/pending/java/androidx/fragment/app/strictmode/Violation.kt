package androidx.fragment.app.strictmode

import androidx.fragment.app.Fragment

/**
 * Base class of a strict mode violation.
 * @param fragment The Fragment that triggered the violation
 * @param message A message describing the violation
 */
abstract class Violation(
	/**
	 * Gets the Fragment that is in violation of the current policy.
	 *
	 * @return The Fragment instance that caused the violation
	 */
	val fragment: Fragment, message: String?) : RuntimeException(message)
