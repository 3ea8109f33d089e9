package reservation

import java.net.Inet4Address
import java.net.NetworkInterface

/** Declared nowhere in the tree; written from MultiRoleHolder.cancelReservation: the device's own address, sent as "userIpAddress". */
object IpAddressResolver {
    fun resolve(): String = runCatching {
        NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.firstOrNull { it is Inet4Address }?.hostAddress
    }.getOrNull().orEmpty()
}
