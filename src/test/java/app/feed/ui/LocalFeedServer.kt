package app.feed.ui

import android.content.Context
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.robolectric.RuntimeEnvironment

/**
 * A socket on this machine that answers the feed screens' GET with [body] at [path] (404 otherwise);
 * the stored capabilities name it as the feed's endpoint, as the app's capability cache does.
 */
class LocalFeedServer(private val path: String, private val body: String) : AutoCloseable {
    private val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())

    init {
        thread(isDaemon = true) {
            while (true) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val reader = it.getInputStream().bufferedReader()
                    val found = reader.readLine().orEmpty().startsWith("GET $path")
                    while (reader.readLine()?.isNotEmpty() == true) Unit
                    val bytes = (if (found) body else "").toByteArray()
                    it.getOutputStream().write(("HTTP/1.1 ${if (found) "200 OK" else "404 Not Found"}\r\nContent-Type: application/json\r\n" +
                        "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray() + bytes)
                }
            }
        }
    }

    /** Stores capabilities whose [screen] endpoint ([endpointKey]) is this server's [path]. */
    fun storeCapabilities(screen: String, endpointKey: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
            """{"$screen":{"cacheDurationDays":1,"endpoints":{"$endpointKey":"http://127.0.0.1:${server.localPort}$path"}}}""").commit()
    }

    /** This server's address, as a base URL. */
    val baseUrl get() = "http://127.0.0.1:${server.localPort}/"

    override fun close() = server.close()
}
