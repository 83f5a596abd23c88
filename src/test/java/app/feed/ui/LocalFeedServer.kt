package app.feed.ui

import android.content.Context
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.robolectric.RuntimeEnvironment

/**
 * A socket on this machine that answers a request (the feed screens' GET, or a form's POST) at [path] with [status] and
 * [body] (404 otherwise); the stored capabilities name it as the screen's endpoint, as the app's capability cache does.
 */
class LocalFeedServer(private val path: String, private val body: String, private val status: String = "200 OK") : AutoCloseable {
    private val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())

    init {
        thread(isDaemon = true) {
            while (true) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val reader = it.getInputStream().bufferedReader()
                    val found = reader.readLine().orEmpty().split(" ").getOrNull(1).orEmpty().startsWith(path)
                    var length = 0
                    while (true) {
                        val line = reader.readLine()
                        if (line.isNullOrEmpty()) break
                        if (line.startsWith("Content-Length:", ignoreCase = true)) length = line.substringAfter(':').trim().toInt()
                    }
                    repeat(length) { reader.read() }
                    val bytes = (if (found) body else "").toByteArray()
                    it.getOutputStream().write(("HTTP/1.1 ${if (found) status else "404 Not Found"}\r\nContent-Type: application/json\r\n" +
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

    /** Rebuilds the payment repository's content service on this server: the app built it at its start, on the base URL it had then. */
    fun servePaymentContent() {
        val component = (RuntimeEnvironment.getApplication() as au.com.valdevan.BaseApplication).generatedComponent() as app.di.AppComponent
        app.remote.content.PaymentRepository::class.java.getDeclaredField("api").apply { isAccessible = true }.set(component.paymentRepositoryProvider.get(),
            app.di.AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as okhttp3.OkHttpClient)
                .baseUrl(baseUrl).build().create(app.remote.content.ContentApi::class.java))
    }

    /** This server's address, as a base URL. */
    val baseUrl get() = "http://127.0.0.1:${server.localPort}/"

    override fun close() = server.close()
}
