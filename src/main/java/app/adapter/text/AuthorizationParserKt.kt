/*
 * Turns a raw authorization string into a GradientOrientation. Blank input, input matching neither
 * format check and input that raises InvalidArgumentException become M0_2 with a message;
 * otherwise D1_2 or ClientToken wraps the trimmed text.
 */
package app.adapter.text

import android.text.TextUtils
import app.ui.GradientOrientation
import com.braintreepayments.api.D1_2
import com.braintreepayments.api.InvalidArgumentException
import com.braintreepayments.api.M0_2
import com.braintreepayments.api.ClientToken

internal fun parseAuthorization(authStr: String?): GradientOrientation {
    // Trimming drops every character with a code up to and including space at either end, so tabs
    // and newlines go too.
    val trimmedAuth = authStr?.trim { it <= ' ' }

    return if (trimmedAuth == null || TextUtils.isEmpty(authStr)) {
        M0_2(trimmedAuth ?: "null", "Authorization provided is invalid: $trimmedAuth")
    } else {
        // An InvalidArgumentException thrown while building the result becomes M0_2 carrying the
        // exception's message.
        try {
            parseSystemAuthorization(trimmedAuth)
        } catch (e: InvalidArgumentException) {
            val message = e.message!!
            M0_2(trimmedAuth, message)
        }
    }
}

private fun parseSystemAuthorization(authStr: String): GradientOrientation {
    val tokenizationKeyRegex = Regex("^[a-zA-Z0-9]+_[a-zA-Z0-9]+_[a-zA-Z0-9_]+$")

    return when {
        tokenizationKeyRegex.d(authStr) -> D1_2(authStr)
        isValidBase64(authStr) -> ClientToken(authStr)
        else -> M0_2(authStr, "Authorization provided is invalid: $authStr")
    }
}

private fun isValidBase64(str: String): Boolean {
    // Matches groups of four characters from the base64 alphabet, where the last group may end in
    // one or two '=' signs, as in "abcd" or "abc=".
    val base64Regex = Regex("([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)")
    return base64Regex.d(str)
}
