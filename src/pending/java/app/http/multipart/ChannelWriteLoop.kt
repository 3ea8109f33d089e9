/*
 * Writes the contents of a source into channel. A Qa.e_2 source goes to the channel in a single t0
 * call. Any other source is read in a loop until source.h() returns true. Each pass takes a
 * buffer, from the channel's write session when the channel is a W_2 and from a pool otherwise. It
 * reads up to e minus c bytes into that buffer starting at offset c, then passes the buffer and
 * the byte count to D1_2.d.
 */
package app.http.multipart

import A3.F_2
import com.google.android.gms.internal.measurement.D1_2
import io.ktor.utils.io.E_2
import io.ktor.utils.io.M_2
import io.ktor.utils.io.W_2
import java.nio.ByteBuffer

public val crlfBytes: ByteArray = "\r\n".encodeToByteArray()

public suspend fun writeTo(source: Qa.i_2, channel: M_2) {
  when(source) {
    is Qa.e_2 -> (channel as E_2).t0(source)
    else -> {
      while (!source.h()) {
        // Channels with write sessions hand out their own buffer, others get a pooled chunk
        val session: F_2? = if (channel is W_2) {
          val writeSession = (channel as E_2).h
          val owner = writeSession.f as E_2
          writeSession.f = owner
          writeSession.g = owner.e0()
          val chunk = Ma.j.a(owner.p().a, null)
          writeSession.h = chunk
          Ma.j.v(chunk, writeSession.g as ByteBuffer)
          writeSession.i = owner.p().b
          writeSession
        } else {
          null
        }
        val requested: Qa.a_2? = if (session != null) {
          session.f(1) ?: D1_2.F(session, 1) as Qa.a_2?
        } else {
          val borrowed = Qa.b_2.a.z() as Ra.b_2
          borrowed.f(borrowed.f - borrowed.d)
          borrowed.e()
          borrowed
        }
        val buffer = requested ?: Ra.b_2.l
        var size = 0
        // The buffer and the count read so far go to D1_2.d on failure too, before the error is
        // rethrown, just as on the normal path.
        try {
          val start = buffer.c.toLong()
          size = Qa.j.a(source, buffer.a, start, buffer.e - start).toInt()
          buffer.a(size)
        } catch (cause: Throwable) {
          D1_2.d(channel, buffer, size)
          throw cause
        }
        D1_2.d(channel, buffer, size)
      }
    }
  }
}
