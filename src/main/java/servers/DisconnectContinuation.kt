package servers

import com.github.shadowsocks.Core

fun DisconnectContinuation() {
    // Stops the service without changing ConnectionManager state directly.
    Core.stopService()
}
