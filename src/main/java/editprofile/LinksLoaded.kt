/*
 * Screen state that holds the link list returned by a successful update.
 */
package editprofile

import review.responses.ReviewProfileSns

data class LinksLoaded(val updatedList: List<ReviewProfileSns>) : ScreenMarker {
    override fun toString(): String = "Success(updatedList=$updatedList)"
}
