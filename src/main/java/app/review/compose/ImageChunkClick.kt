/*
 * Turns a click into a call to onChange with the second value of one pair in imageChunk, chosen by
 * index.
 */
package app.review.compose

import kotlin.Pair

class ImageChunkClick(
    private val imageChunk: List<Pair<String, String?>>,
    private val index: Int,
    private val onChange: (String?) -> Unit,

    ) : () -> Unit {
    override operator fun invoke() {
        when (index) {
            0 -> {
                onChange(imageChunk[0].second)
            }

            1 -> {
                onChange(imageChunk[1].second)
            }

            2 -> {
                onChange(imageChunk[2].second)
            }

            else -> {
                // Any other index, negative ones included, reads the third pair, so imageChunk
                // needs at least three entries here.
                onChange(imageChunk[2].second)
            }
        }
    }
}
