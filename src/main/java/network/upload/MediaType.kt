package network.upload

/**
 * Kind of an uploaded review medium, as the upload API reports it.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    UNKNOWN,
}
