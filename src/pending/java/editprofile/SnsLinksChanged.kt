package editprofile

import app.review.edit.SnsLink

data class SnsLinksChanged(val newLinks: List<SnsLink>) : ProfileValueChange {
    /**
     * Prints as "SNS" rather than the class name in logs.
     */
    override fun toString() = "SNS(newLinks=$newLinks)"
}
