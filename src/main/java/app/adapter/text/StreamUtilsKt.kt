/*
 * Reads a whole stream as UTF-8 text and closes it when done.
 */
package app.adapter.text

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

fun readStreamAsString(stream: InputStream): String {
    val bufferedReader = BufferedReader(InputStreamReader(stream, Charset.forName("UTF-8")))
    return bufferedReader.use {
        val stringBuilder = StringBuilder()
        while (true) {
            // readLine drops line terminators, so lines are joined with nothing between them:
            // "a\nb" becomes "ab".
            val line = it.readLine() ?: break
            stringBuilder.append(line)
        }
        stringBuilder.toString()
    }
}
