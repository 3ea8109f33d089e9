package app.postreview

/**
 * Upload command carrying title text; TitleUpdateLambda sends one per emission.
 */
public data class UpdateTitle(val title: String) :
    UploadCommand {
}
