/*
 * Looks through every network interface for a non-loopback address to report as the device's local
 * IP. It returns that address as a string, or null when none is found.
 */
package app.reservation.data

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

object NetworkAddressUtil {
	// Prefers a non-link-local IPv6 address and falls back to the last IPv4 address found
	fun findLocalIpAddress(): String? {
		var ipv4Address: String? = null
		var ipv6Address: String? = null
		try {
			// Of the calls in this block, only getNetworkInterfaces is declared to throw
			// SocketException, so on failure both candidates stay null.
			for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (inetAddress in Collections.list(networkInterface.getInetAddresses())) {
					if (!inetAddress.isLoopbackAddress() && inetAddress is Inet4Address) {
						// Each match overwrites the one before, so the last IPv4 address in
						// enumeration order is the one kept.
						ipv4Address = inetAddress.getHostAddress()
					} else if (!inetAddress.isLoopbackAddress() && inetAddress is Inet6Address) {
						var hostAddress: String? = inetAddress.getHostAddress()
						// Link-local IPv6 addresses are skipped.
						if (hostAddress != null && !inetAddress.isLinkLocalAddress()) {
							ipv6Address = inetAddress.getHostAddress()
						}
					}
				}
			}
		} catch (e: SocketException) {
			e.printStackTrace()
		}
		// An IPv6 candidate wins whenever one was found. Otherwise the IPv4 result is returned,
		// and it is null when no interface had one.
		if (ipv6Address == null || ipv6Address.length == 0) {
			return ipv4Address
		}
		return ipv6Address
	}
}
