/*
 * Pairs an e_2 packet with its PacketType as read-only properties.
 */
package signature

import Qa.e_2

class TypedPacket(val type: PacketType, val packet: e_2)
