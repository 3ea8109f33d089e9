/*
 * Writes a certificate list body into a packet channel. An empty inner packet is built, and its
 * size is written as a three-byte length. The packet itself follows.
 */
package asn1

import binary.ShortWrites
import kotlin.jvm.internal.Lambda
import packet.PacketBuilder
import tokens.OwnerToken
import util.StringBuilderHelper

/**
 * Only kind 0 writes anything; any other kind reaches the fallback branch, which throws an error
 * built from the argument.
 */
class CertificateListRecordWriter private constructor(val kind: Int, arity: Int) :
    Lambda<Any?>(arity), Function1<Any?, Any?> {

    constructor(arity: Int) : this(0, arity)

    constructor(owner: OwnerToken) : this(1, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val channel = p1 as PacketBuilder
                // the certificate list is empty, so the body carries no entries
                val builder = PacketBuilder()
                val packet =
                    try {
                        builder.build()
                    } catch (e: Throwable) {
                        builder.close()
                        throw e
                    }

                val size = packet.remaining().toInt()

                // 24-bit length prefix
                channel.writeByte((size ushr 16 and 0xFF).toByte())
                // The low 16 bits follow the high byte, so size 0x012345 is written as 0x01 and
                // then 0x2345.
                ShortWrites.writeShort(channel, (size and 0xFFFF).toShort())
                channel.writePacket(packet)
                return Unit
            }
            else -> throw StringBuilderHelper.failure(p1)
        }
    }
}
