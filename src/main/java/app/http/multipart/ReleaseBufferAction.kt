/*
 * Release callback that accepts a ByteBuffer and leaves it untouched.
 */
package app.http.multipart

import java.nio.ByteBuffer

public val ReleaseBufferAction: (ByteBuffer) -> Unit = { _: ByteBuffer -> }
