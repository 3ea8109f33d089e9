package body.channel

import app.network.common.BytesPayload
import app.network.common.ChannelPayload
import app.network.common.Payload
import app.network.common.SuspendingPayload
import bytes.toChannel
import veltavan.EmptyPayload
import veltavan.launchCopy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import http.ContentType
import http.Headers
import http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer

/**
 * Exposes the content of [delegate] as a channel payload whose channel is copied
 * while reporting progress to [listener].
 */
internal class DelegatingBody(
  val delegate: Payload,
  private val callContext: Job,
  private val listener: ProgressListener,
) : ChannelPayload() {

  override val contentType: ContentType get() = delegate.contentType

  override val contentLength: Long? get() = delegate.contentLength

  override val headers: Headers get() = delegate.headers

  override val trailers: HttpStatusCode get() = delegate.trailers

  /**
   * The content of the delegate Payload as a readable channel.
   */
  private val content: ByteReadChannel = when (delegate) {
    is BytesPayload -> delegate.readBytes().toChannel()
    is EmptyPayload -> ByteReadChannel.Empty
    is ChannelPayload -> delegate.readChannel()
    is SuspendingPayload -> GlobalScope.writer(callContext, autoFlush = true) { delegate.writeTo(channel) }.channel
  }

  /**
   * Every call starts a new copy from the one content channel built at construction, reporting
   * progress against the delegate's declared length, which may be null.
   */
  override fun readChannel(): ByteReadChannel =
    content.launchCopy(callContext, delegate.contentLength, listener)
}
