package app.postreview

/**
 * Upload command carrying the chosen media items, typed only as Any.
 */
public data class SelectMedia(
    val mediaList: List<Any>
):UploadCommand
