/*
 * Finds a device IP address by walking every network interface, and checks whether an active
 * network is connected. The address lookup keeps the last non-loopback IPv4 address and the last
 * non-loopback IPv6 address whose text lacks fe80. It then prefers the IPv6 one.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class HttpClientUtil {

    public static String getLocalIpAddress() {
        String returnIpv4Address = null, returnIpv6Address = null;
        String ipv6Pattern = "fe80";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {//loop to pick up IP address
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Each later match overwrites the earlier one, so with two interfaces carrying
                    // IPv4 addresses the one enumerated last wins.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {//get IPv4 address
                        returnIpv4Address = inetAddress.getHostAddress();
                    } else if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet6Address &&
                            !inetAddress.getHostAddress().contains(ipv6Pattern)) {//get IPv6 address
                        returnIpv6Address = inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            // A failure while enumerating is only logged. Whatever was found before it is still
            // returned, or null when nothing was.
            ex.printStackTrace();
        }
        // Falls back to IPv4 when no IPv6 address was kept, and gives null when neither was.
        return (StringUtils.isNotNullOrEmpty(returnIpv6Address)) ? returnIpv6Address : returnIpv4Address;//return IPv6 first if exist
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network gives false rather than throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
