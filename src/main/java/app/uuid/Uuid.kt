/*
 * Holds a 128-bit identifier as two longs, compares instances and hashes them by value, and
 * formats them as a 36-character dashed hex string.
 */
package app.uuid

import app.support.HexBytes
import java.io.Serializable

class Uuid(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false

        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        // Folds the 64-bit xor into 32 bits, so Uuid(1, 0) hashes to 1 and equal instances hash
        // equally.
        val hilo = mostSignificantBits xor leastSignificantBits
        return (hilo shr 32).toInt() xor hilo.toInt()
    }

    // Writes the 8-4-4-4-12 hex form into a fixed 36 byte buffer, back to front
    override fun toString(): String {
        val bytes = ByteArray(36)
        // Each call fills the span before the next dash: 12 characters from 24, then 4 each from
        // 19, 14 and 9, and 8 from 0.
        HexBytes.writeHex(leastSignificantBits, bytes, 24, 6)
        bytes[23] = '-'.code.toByte()
        HexBytes.writeHex(leastSignificantBits ushr 48, bytes, 19, 2)
        bytes[18] = '-'.code.toByte()
        HexBytes.writeHex(mostSignificantBits, bytes, 14, 2)
        bytes[13] = '-'.code.toByte()
        HexBytes.writeHex(mostSignificantBits ushr 16, bytes, 9, 2)
        bytes[8] = '-'.code.toByte()
        HexBytes.writeHex(mostSignificantBits ushr 32, bytes, 0, 4)
        return String(bytes, Charsets.UTF_8)
    }

    companion object {
        /**
         * An all-zero value, equal to any Uuid(0, 0).
         */
        val NIL = Uuid(0, 0)
    }
}
