/*
 * Masks the first half of the text with bullets, e.g. "abcde" becomes "••cde".
 */
package app.support

fun maskFirstHalf(text: String): String =
    text.mapIndexed { idx, ch -> if (idx < text.length / 2) '•' else ch }.joinToString("")
