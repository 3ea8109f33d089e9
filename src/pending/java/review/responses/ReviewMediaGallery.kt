package review.responses

/**
 * Nothing here ties total to the sizes of the three lists.
 */
data class ReviewMediaGallery(
    val total: Int,
    val reviewMediaList: List<ReviewMediaData>,
    val mediaList: List<ReviewProfileMedia>,
    val reviewList: List<ReviewMedia>
)
