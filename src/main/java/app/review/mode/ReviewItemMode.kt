package app.review.mode

/**
 * How a review card is shown, named by its caller ReviewItemContent (declared nowhere; written from that caller,
 * with the one value it uses). SHEET: the full-screen review sheet, which shows the whole review.
 */
enum class ReviewItemMode {
    SHEET,
}
