// Hand-on for DpSize(width, height) (a mangled name), under its shrunk name: the packed value.
package C8

object z2_2 {
    @JvmStatic fun a(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
