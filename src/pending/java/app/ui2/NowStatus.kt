/*
 * Wraps a PolicyStatus as a StatusHolder, printed as Now(status=...).
 */
package app.ui2

data class NowStatus(override val status: PolicyStatus): StatusHolder {
    override fun toString(): String = "Now(status=$status)"
}
