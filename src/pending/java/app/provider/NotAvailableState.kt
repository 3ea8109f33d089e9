/*
 * Carries a title as a BookingStepTwoParams value; two instances are equal exactly when their
 * titles match.
 */
package app.provider

class NotAvailableState(
    val title: String
) : BookingStepTwoParams {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other !is NotAvailableState) {
                return false
            } else {
                return if (this.title != other.title) {
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * Uses only title, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return this.title.hashCode()
    }

    override fun toString(): String {
        // A title of Full prints as NotAvailable(title=Full).
        val text = StringBuilder("NotAvailable(title=").append(this.title).append(")").toString()
        return text
    }
}
