/*
 * Update request carrying the new list of SNS links; its string form is labelled SNS.
 */
package editprofile

import review.responses.ReviewProfileSns

data class SnsLinksChanged(val newLinks: List<ReviewProfileSns>) : UpdateProfileRequest {
    override fun toString() = "SNS(newLinks=$newLinks)"
}
