/*
 * Parses HTTP and ICY status lines into a Transformer of protocol, code and message, throwing
 * ProtocolException on any malformed input. The remaining members serve an open-hashing table: the
 * bucket array is a byte, short or int array chosen by size and read or written as unsigned
 * values. Each bucket holds a 1-based entry index, where 0 means empty, and each entry int packs a
 * hash prefix in the bits outside `mask` and the next link in the bits inside it. findEntry walks
 * a bucket's chain through these links and unlinks the match.
 */
package app.support

import app.http.Transformer
import app.protocol.HttpProtocol
import java.net.ProtocolException

/** A parser for HTTP status lines such as HTTP/1.1 200 OK.  */
object StatusLineParser {
    /** Parses `statusLine` into its protocol, code and message.  */
    @JvmStatic
    fun parseStatusLine(statusLine: String): Transformer {
        // For "HTTP/1.1 200 OK", index 8 is the space, so the code starts at index 9.
        val codeStart: Int
        val protocol: HttpProtocol
        if (statusLine.startsWith("HTTP/1.")) {
            // Requiring length 9 first guarantees that indexes 7 and 8 exist before they are read.
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // The minor version digit becomes an int, such as '1' to 1; any other character gives
            // a value that the when below rejects.
            val httpMinorVersion = statusLine[7] - '0'
            codeStart = 9
            protocol = when (httpMinorVersion) {
                0 -> HttpProtocol.HTTP_1_0
                1 -> HttpProtocol.HTTP_1_1
                else -> throw ProtocolException("Unexpected status line: $statusLine")
            }
        } else if (statusLine.startsWith("ICY ")) {
            // ICY lines such as "ICY 200 OK" are treated as HTTP/1.0, with the code starting at
            // index 4.
            protocol = HttpProtocol.HTTP_1_0
            codeStart = 4
        } else {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        // Parse response code like "200". Always 3 digits.
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val code: Int
        try {
            // A non-numeric code is rethrown as ProtocolException, so callers handle a single
            // exception type.
            code = statusLine.substring(codeStart, codeStart + 3).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        // Parse an optional response message like "OK" or "Not Modified". If it
        // exists, it is separated from the response code by a space.
        var message = ""
        // "HTTP/1.1 200" and "HTTP/1.1 200 " both end with an empty message; text directly after
        // the code with no space is rejected.
        if (statusLine.length > codeStart + 3) {
            if (statusLine[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        }
        return Transformer(protocol, code, message)
    }


    @JvmStatic
    fun readTableValue(i: Int, objTable: Any?): Int {
        return if (objTable is ByteArray) {
            // Bytes are masked to read as unsigned, so a stored -1 reads as 255; shorts read as
            // unsigned through their char code, giving 0 to 65535.
            objTable[i].toInt() and 0xff
        } else if (objTable is ShortArray) {
            objTable[i].toChar().code
        } else {
            (objTable as IntArray)[i]
        }
    }

    @JvmStatic
    fun createTable(i: Int): Any {
        // The size must be a power of two from 2 to 2^30; for example, 1000 throws, while 512
        // gives a ShortArray because it exceeds 256.
        if (i < 2 || i > 1 shl 30 || Integer.highestOneBit(i) != i) {
            throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $i")
        } else if (i <= 256) {
            return ByteArray(i)
        } else if (i <= 65536) {
            return ShortArray(i)
        } else {
            return IntArray(i)
        }
    }

    @JvmStatic
    fun writeTableValue(i: Int, value: Int, objTable: Any?) {
        // Values are narrowed on store, and readTableValue reverses this for values within the
        // array's unsigned range.
        if (objTable is ByteArray) {
            objTable[i] = value.toByte()
        } else if (objTable is ShortArray) {
            objTable[i] = value.toShort()
        } else {
            (objTable as IntArray)[i] = value
        }
    }

    /**
     * Finds the entry for the given key (and value, if `values` is given), unlinks it
     * from its bucket chain and returns its index, or -1 if there is none.
     */
    @JvmStatic
    fun findEntry(
        k1: Any?,
        k2: Any?,
        mask: Int,
        objTable: Any,
        theEntries: IntArray,
        keys: Array<Any>,
        values: Array<Any?>?
    ): Int {
        val hash = Hashing.smearedHash(k1)
        var next: Int
        // The low bits of the hash under `mask` pick the bucket, and the high bits are kept to
        // compare against each entry's stored prefix.
        val tableIndex: Int = hash and mask
        next = readTableValue(tableIndex, objTable)
        if (next != 0) {
            val hashPrefix: Int = hash and mask.inv()
            var lastEntryIndex = -1
            while (true) {
                // Table and link values are 1-based, so 0 can mark an empty bucket or the end of a
                // chain.
                val entryIndex = next - 1
                val entry = theEntries[entryIndex]
                next = entry and mask
                // The cheap prefix comparison runs before the key equality checks, and values are
                // compared only when a values array is given.
                if ((entry and mask.inv()) == hashPrefix
                    && Equality.areEqual(k1, keys[entryIndex])
                    && (values == null || Equality.areEqual(k2, values[entryIndex]))
                ) {
                    // Unlinking a chain head rewrites the bucket; any later entry is skipped by
                    // replacing the predecessor's link bits while keeping its hash prefix.
                    if (lastEntryIndex == -1) {
                        writeTableValue(tableIndex, next, objTable)
                    } else {
                        theEntries[lastEntryIndex] = theEntries[lastEntryIndex] and mask.inv() or (next and mask)
                    }
                    return entryIndex
                }
                // A zero link marks the end of the chain with no match.
                if (next == 0) {
                    return -1
                }

                lastEntryIndex = entryIndex
            }
        }
        return -1
    }


}
