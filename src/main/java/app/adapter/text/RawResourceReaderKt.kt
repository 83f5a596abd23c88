/*
 * Reads one raw resource, chosen by a fixed id, into a String through readStreamAsString, closing
 * the stream in finally even when reading throws.
 */
package app.adapter.text

import android.content.Context
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
internal fun readRawResource(context: Context): String {
    var inputStream: InputStream? = null
    return try {
        inputStream = context.resources.openRawResource(2131951616)
        readStreamAsString(inputStream)
    } finally {
        inputStream?.close()
    }
}
