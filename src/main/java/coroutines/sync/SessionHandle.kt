/*
 * Wraps an optional buffered source as a closeable ConnectionSource. Reading the source and
 * closing it are synchronized on the handle.
 */
package coroutines.sync

import app.support.HttpMethodUtils
import image.util.ImageUtils
import okio.BufferedSource

class SessionHandle(
    private val session: BufferedSource?,
    private val onClose: () -> Unit,
    private val config: HttpMethodUtils?
) : ConnectionSource() {

    var closed = false

    override fun getConfig(): HttpMethodUtils? = config

    @Synchronized
    override fun source(): BufferedSource {
        // After close, source() throws IllegalStateException. A null session throws
        // NullPointerException instead.
        check(!closed) { "closed" }
        return session ?: throw NullPointerException()
    }

    @Synchronized
    override fun close() {
        closed = true
        if (session != null) {
            ImageUtils.closeQuietly(session)
        }
        // onClose runs on every close call, including repeated ones.
        onClose()
    }
}
