package app.postreview

/**
 * Upload command carrying one travel-info form item for a selection update.
 */
public data class UpdateTravelInfoSelection(
    val info: review.postreview.data.ReviewFormItemData
):UploadCommand
