package app.encoding

import android.util.Base64

/** The payload of a link's "data" parameter: Base64, URL-safe or not. */
object PayloadCodec {
    fun decode(value: String): ByteArray = Base64.decode(value.replace('-', '+').replace('_', '/'), Base64.DEFAULT)
}
