/*
 * Copies bytes from one channel to another in a launched coroutine while reporting running totals
 * to a listener. rootCause digs through CancellationException wrappers to find an underlying
 * cause.
 */
package veltavan

import bookmark.BookmarkRequest
import app.util2.CacheStore
import io.ktor.utils.io.E_2
import io.ktor.utils.io.F_2
import io.ktor.utils.io.J_2
import io.ktor.utils.io.Q_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import app.pool.BufferPools

@JvmField
val smallBufferPool = CacheStore(12)

@JvmField
val mediumBufferPool = CacheStore(12)

@JvmField
val largeBufferPool = CacheStore(12)

@JvmField
val headerBufferPool = CacheStore(12)

@JvmField
val tempBufferPool = CacheStore(12)

/**
 * Channel の一方から他方へコピーする処理を共通化
 */
fun J_2.launchCopy(
  context: CoroutineContext,
  contentLength: Long?,
  listener: suspend (Long, Long) -> Unit
): F_2 {
  return Q_2.c(BookmarkRequest.instance, context, true) {
    val buffer = BufferPools.byteArrayPool.take()
    try {
      // A null contentLength is reported as total -1, so the first 4096-byte read is reported as
      // (4096, -1).
      val total = contentLength ?: -1L
      var sent = 0L
      val source = this@launchCopy as E_2

      while (!source.w()) {
        val count = source.I(buffer, 0, buffer.size)
        // A negative count ends the loop before anything is passed on or counted.
        if (count < 0) break
        d.p0(buffer, count)
        sent += count
        listener(sent, total)
      }
      val cause = source.v()
      d.b(cause)
      // 空のチャンネルでも一度だけ進捗を通知する
      if (cause == null && sent == 0L) listener(sent, total)
    } finally {
      BufferPools.byteArrayPool.put(buffer)
    }
  }.e
}

/**
 * Throwable のルート原因を取得
 */
fun Throwable.rootCause(): Throwable {
  // Follows causes only while each one is a CancellationException. One wrapping an IOException
  // yields the IOException, while one with no cause, or one whose cause is itself, returns this.
  var cause: Throwable? = this
  while (cause is CancellationException) {
    val next = cause.cause
    if (next == cause) return this
    cause = next
  }
  return cause ?: this
}
