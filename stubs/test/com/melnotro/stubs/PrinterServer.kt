// Stand-in for a network receipt printer (raw printing on a TCP port, as on port 9100), which
// isn't here: listens on 127.0.0.1 on the given port (a free one by default) and keeps every byte
// the app sends.
package com.melnotro.stubs

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

class PrinterServer(port: Int = 0) : Closeable {

    private val socket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    private val bytes = ByteArrayOutputStream()
    private val lock = Object()

    val port: Int get() = socket.localPort

    init {
        thread(isDaemon = true, name = "printer-stand-in") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: Exception) { break }
                thread(isDaemon = true, name = "printer-stand-in-job") { receive(client) }
            }
        }
    }

    private fun receive(client: Socket) = client.use {
        val buffer = ByteArray(4096)
        val input = it.getInputStream()
        while (true) {
            val n = try { input.read(buffer) } catch (e: Exception) { -1 }
            if (n < 0) break
            synchronized(lock) {
                bytes.write(buffer, 0, n)
                lock.notifyAll()
            }
        }
    }

    /** Everything received so far, over all connections. */
    fun received(): ByteArray = synchronized(lock) { bytes.toByteArray() }

    /** Waits up to [timeoutMs] until at least [count] bytes have come, then returns what came. */
    fun awaitReceived(count: Int = 1, timeoutMs: Long = 5000): ByteArray = synchronized(lock) {
        val end = System.currentTimeMillis() + timeoutMs
        while (bytes.size() < count && System.currentTimeMillis() < end) lock.wait(maxOf(1L, end - System.currentTimeMillis()))
        bytes.toByteArray()
    }

    override fun close() = socket.close()

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0) = PrinterServer(port)
    }
}
