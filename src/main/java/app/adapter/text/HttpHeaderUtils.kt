/*
 * Cache helpers for HTTP responses. urlKey derives an MD5-based key from a URL. readStrictInt
 * accepts only a non-negative int with nothing after it. varyFields gathers the names listed in
 * every Vary header into one case-insensitive set.
 */
package app.adapter.text

import java.io.IOException
import java.util.TreeSet

/**
 * URL keys, strict int reading and Vary header parsing.
 */
object HttpHeaderUtils {

    /** Compute MD5 hex string from HTTP url */
    @JvmStatic
    fun `urlKey`(url: okhttp3.HttpUrl): String = Ha.b_2.u(url.i).c("MD5").e()

    /** Read a strict integer from a buffered source */
    @JvmStatic
    fun `readStrictInt`(source: wf.A_2): Int {
        try {
            var longValue: Long = source.r()
            var rest: String = source.R(Long.MAX_VALUE)
            // Accepts 0..Int.MAX_VALUE with nothing trailing. A value such as 2147483648, or any
            // number followed by more text, becomes an IOException.
            if (longValue < 0 || longValue > Int.MAX_VALUE.toLong() || rest.length > 0) {
                throw IOException("expected an int but was \"" + longValue + rest + "\"")
            } else {
                return longValue.toInt()
            }
        } catch (e: NumberFormatException) {
            // Parse errors are rethrown as IOException, so callers handle a single exception type.
            throw IOException(e.message)
        }
    }

    /** Extract Vary field names from response headers */
    @JvmStatic
    fun `varyFields`(headers: okhttp3.Headers): Set<String> {
        var headerCount: Int = headers.size()
        var hashSet2: MutableSet<String>? = null
        for (index in 0 until headerCount) {
            if (!"Vary".equals(headers.d(index), ignoreCase = true)) {
                continue
            }

            var value: String = headers.u(index)
            var hashSet3: MutableSet<String>
            if (hashSet2 == null) {
                // The set is created only at the first Vary header. Case-insensitive ordering
                // makes Accept-Encoding and accept-encoding a single entry.
                hashSet3 = TreeSet(String.CASE_INSENSITIVE_ORDER)
            } else {
                hashSet3 = hashSet2
            }

            // Values are split on commas and trimmed, so "Accept-Encoding, Cookie" adds two names.
            // Several Vary headers merge into the same set.
            for (strValue: String in value.split(',')) {
                hashSet3.add(strValue.trim())
            }
            hashSet2 = hashSet3
        }
        if (hashSet2 == null) {
            // With no Vary header, the result is an empty set rather than null.
            return emptySet()
        } else {
            return hashSet2
        }
    }
}
