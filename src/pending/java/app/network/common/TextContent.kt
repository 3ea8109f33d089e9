/*
 * Encodes text into bytes once, at construction, using the content type's charset, then returns
 * those same bytes and their length as a fixed-size outgoing body.
 */
package app.network.common

import android.support.v4.media.session.b_2
import app.label.TextEncoders
import http.ContentType
import http.HttpStatusCode
import java.nio.charset.Charset
import kotlin.text.Charsets

class TextContent(
  val text: String,
  override val contentType: ContentType,
) : OutgoingContent.ByteArrayContent() {

  private val bytes: ByteArray

  init {
    // If b_2.g returns null, UTF-8 is used, encoded by encodeToByteArray; other charsets go
    // through a fresh encoder.
    val charset: Charset = b_2.g(contentType) ?: Charsets.UTF_8
    bytes = if (charset == Charsets.UTF_8) {
      text.encodeToByteArray()
    } else {
      TextEncoders.encode(charset.newEncoder(), text, text.length)
    }
  }

  override val contentLength: Long
    get() = bytes.size.toLong()

  override val status: HttpStatusCode? get() = null

  override fun bytes(): ByteArray = bytes

  override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
