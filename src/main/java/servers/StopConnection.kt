/*
 * Top-level helper that stops the Shadowsocks service.
 */
package servers

import com.github.shadowsocks.Core

fun stopConnection() {
    // Stops the service without changing ConnectionManager state directly.
    Core.stopService()
}
