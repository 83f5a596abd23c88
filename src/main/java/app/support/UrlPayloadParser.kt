/*
 * Turns a URL's query into text. A "data" parameter is decoded and returned as UTF-8. Otherwise
 * every parameter is joined into a JSON-like object; hasQueryParameters reports whether there are
 * any parameters at all.
 */
package app.support

import android.net.UrlQuerySanitizer
import app.encoding.PayloadCodec
import java.nio.charset.StandardCharsets

object UrlPayloadParser {
    @JvmStatic
    fun parseUrlPayload(url: String): String {
        val urlSanitizer = UrlQuerySanitizer().apply { 
            // UrlQuerySanitizer drops unregistered parameters by default, so this must be set
            // before parseUrl or the list would be empty.
            setAllowUnregisteredParamaters(true)
            parseUrl(url) 
        }
        
        return if (urlSanitizer.hasParameter("data")) {
            String(PayloadCodec.decode(urlSanitizer.getValue("data")), StandardCharsets.UTF_8)
        } else {
            // For example, ?a=1&b=2 gives {"a":"1","b":"2"}.
            urlSanitizer.parameterList.joinToString(
                separator = ",",
                prefix = "{",
                postfix = "}",
                transform = { "\"${it.mParameter}\":\"${it.mValue}\"" }
            )
        }
    }

    @JvmStatic
    fun hasQueryParameters(url: String): Boolean {
        val parameterList = UrlQuerySanitizer().apply { 
            setAllowUnregisteredParamaters(true)
            parseUrl(url)
        }.parameterList
        return parameterList.isNotEmpty()
    }
}
