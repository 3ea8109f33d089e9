/*
 * Copies a stored packet into the packet builder passed to invoke. Kind is kept, but both branches
 * write the same stored packet and return Unit.
 */
package asn1

import kotlin.jvm.internal.Lambda
import packet.Packet
import packet.PacketBuilder
import packet.PacketOutput

class StoredRecordWriter(val stored: Packet, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val channel: PacketOutput = p1 as PacketBuilder
                channel.writePacket(stored)
                return Unit
            }
            else -> {
                val channel: PacketOutput = p1 as PacketBuilder
                channel.writePacket(stored)
                return Unit
            }
        }
    }
}
