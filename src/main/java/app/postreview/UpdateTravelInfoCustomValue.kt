package app.postreview

/**
 * Upload command pairing a travel-info form item with a free-text value.
 */
public data class UpdateTravelInfoCustomValue(
    val info: review.postreview.data.ReviewFormItemData,
    val value: String
):UploadCommand
