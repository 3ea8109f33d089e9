package r10.one.auth.internal

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/** Appends text, zero separators, 64-bit lengths (big-endian) and raw bytes into one byte array. */
internal class ByteWriter {
    private val buffer = ByteArrayOutputStream()
    private val out = DataOutputStream(buffer)

    fun writeAscii(text: String) = out.write(text.toByteArray(Charsets.US_ASCII))

    fun writeZero() = out.writeByte(0)

    fun writeLong(value: Long) = out.writeLong(value)

    fun writeBytes(bytes: ByteArray) = out.write(bytes)

    fun toByteArray(): ByteArray = buffer.toByteArray()
}
