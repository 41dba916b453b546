package servers

import com.github.shadowsocks.Core

private fun DisconnectContinuation() {
    // Stops the service without changing ConnectionManager state directly.
    Core.stopService()
}
