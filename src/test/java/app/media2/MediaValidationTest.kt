package app.media2

import java.time.Duration
import network.upload.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MediaValidationTest {
    private val both = listOf(MediaType.IMAGE, MediaType.VIDEO)

    @Test
    fun acceptsImagesAndVideosWithinTheLimits() {
        val image = MediaInfo("a.jpg", MAX_IMAGE_SIZE_BYTES, "image/jpeg", null).validate(both)
        assertTrue(image.isValid)
        assertNull(image.errorType)
        val video = MediaInfo("b.mp4", 1024, "video/mp4", MAX_VIDEO_DURATION).validate(both)
        assertTrue(video.isValid)
    }

    @Test
    fun refusesWrongTypeTooLargeAndTooLong() {
        assertEquals(MediaError.NOT_SUPPORTED, MediaInfo("a.pdf", 10, "application/pdf", null).validate(both).errorType)
        assertEquals(MediaError.NOT_SUPPORTED, MediaInfo("b.mp4", 10, "video/mp4", null).validate(listOf(MediaType.IMAGE)).errorType)
        val large = MediaInfo("c.jpg", MAX_IMAGE_SIZE_BYTES + 1, "image/jpeg", null).validate(both)
        assertFalse(large.isValid)
        assertEquals(MediaError.SIZE_LIMITED, large.errorType)
        assertEquals("c.jpg", large.mediaInfo.fileName)
        assertEquals(
            MediaError.DURATION_LIMITED,
            MediaInfo("d.mp4", 10, "video/mp4", MAX_VIDEO_DURATION.plus(Duration.ofSeconds(1))).validate(both).errorType,
        )
    }
}
