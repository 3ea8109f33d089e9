package app.media2

/**
 * Why a picked medium was refused.
 */
enum class MediaError {
    NOT_SUPPORTED,
    SIZE_LIMITED,
    DURATION_LIMITED,
}
