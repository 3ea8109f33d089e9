package androidx.fragment.app.strictmode

import androidx.fragment.app.Fragment

/**
 * Base class of violations related to target fragment usage.
 */
abstract class TargetFragmentUsageViolation(fragment: Fragment, message: String) :
	Violation(
		fragment, message)
