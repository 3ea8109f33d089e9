package app.postreview

/**
 * Upload command carrying comment text for the review being posted.
 */
public data class UpdateComment(val text: String) :
    UploadCommand
