/*
 * Finds a local IPv4 address by scanning all network interfaces again on every read.
 */
package analytics

import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkInfo {
    /**
     * The device's first non-loopback IPv4 address, or "" when there is none or the lookup fails.
     */
    val localIp: String
        get() = try {
            // A null enumeration from getNetworkInterfaces becomes an empty list instead of a
            // crash.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress ?: ""
        } catch (e: Exception) {
            ""
        }
}
