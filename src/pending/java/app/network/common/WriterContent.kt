/*
 * Streams a body by handing the output channel to WriterBody; the length is unknown and no status
 * is set.
 */
package app.network.common

import decode.WriterBody
import http.ContentType
import http.HttpStatusCode
import io.ktor.utils.io.ByteWriteChannel

class WriterContent(
  private val body: WriterBody,
  override val contentType: ContentType?,
) : OutgoingContent.ContentWriter() {

  override val contentLength: Long? get() = null

  override val status: HttpStatusCode? get() = null

  override suspend fun writeTo(channel: ByteWriteChannel) {
    body(channel)
  }
}
