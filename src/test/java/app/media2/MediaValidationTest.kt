/*
 * Checks MediaInfo.validate on the video limits: duration, size, and whether videos are allowed at
 * all.
 */
package app.media2

import java.time.Duration
import network.upload.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The video rules of the upload check (the image's type and size are walked in PostReviewWalkTest). */
class MediaValidationTest {
    /**
     * Only size and duration vary; the name and MIME type always describe an mp4 video.
     */
    private fun video(size: Long, seconds: Long) = MediaInfo("clip.mp4", size, "video/mp4", Duration.ofSeconds(seconds))

    @Test
    fun aVideoIsRefusedOverAMinuteOrOver100MbAndWhereOnlyImagesAreAllowed() {
        val both = listOf(MediaType.IMAGE, MediaType.VIDEO)
        // Both limits are inclusive: exactly the maximum size and 60 s pass.
        assertEquals(null, video(MAX_VIDEO_SIZE_BYTES, 60).validate(both).errorType)
        assertEquals(MediaError.DURATION_LIMITED, video(1024, 61).validate(both).errorType)
        assertEquals(MediaError.SIZE_LIMITED, video(MAX_VIDEO_SIZE_BYTES + 1, 10).validate(both).errorType)
        assertEquals(MediaError.NOT_SUPPORTED, video(1024, 10).validate(listOf(MediaType.IMAGE)).errorType)
    }
}
