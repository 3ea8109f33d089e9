package app.http.multipart

import Qa.n_2
import java.nio.ByteBuffer

// kind 0 wraps a byte array into a packet, 1 copies a packet, any other kind closes it
public fun multipartBodySource(input: Any, kind: Int): () -> Any = when (kind) {
    0 -> {
		{
			val array = input as ByteArray
			val pool = n_2(ByteBuffer.wrap(array, 0, array.size), ReleaseBufferAction)
			val buffer = pool.z() as Ra.b_2
			buffer.d = 0
			buffer.b = 0
			buffer.c = buffer.f

			Qa.e_2(buffer, pool)
		}
    }

    1 -> {
		{
			(input as Qa.e_2).J()
		}
    }

    else -> {
		{
			(input as Qa.e_2).close()
		}
    }
}
