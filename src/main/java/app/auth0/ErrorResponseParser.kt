/*
 * Converts failed authentication responses and thrown request exceptions into ErrorInfo values. An
 * instance built with a JSON adapter decodes an error body into a map, takes the code from "error"
 * or "code", and takes the description from "description" or "error_description". A
 * password-strength description object is flattened into one message built from each unverified
 * rule. An instance built from a map keeps a mutable copy that putValue edits in place. The
 * companion functions need no instance: fromException sorts exceptions into network or generic
 * failures, and createInternalError builds an error from a raw status and body.
 */
package app.auth0

import app.autherrors.NetworkFailureException
import app.autherrors.WrappedException
import app.support.AppLog
import android.text.TextUtils
import java.io.InputStreamReader
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.TreeMap

/**
 * ErrorResponseParser turns Auth0 error responses and request failures into [ErrorInfo] values.
 */
class ErrorResponseParser {
    /**
     * Holds either the adapter or the map copy, depending on which constructor ran; parseError
     * casts it to the adapter and putValue to a LinkedHashMap, so each expects an instance built
     * by the matching constructor.
     */
    private val response: Any

    /**
     * Creates a new instance that reads error bodies with the given adapter.
     */
    internal constructor(adapter: com.auth0.android.request.JsonAdapter<*>) {
        response = adapter
    }

    /**
     * Creates a new instance holding a mutable copy of the given {@link Map}
     */
    constructor(map: Map<*, *>) {
        // toMutableMap copies the entries into a new insertion-ordered LinkedHashMap, so later
        // putValue calls change this copy and not the caller's map.
        response = map.toMutableMap()
    }

    /**
     * Parse an error from the given reader.
     */
    fun parseError(statusCode: Int, reader: InputStreamReader): ErrorInfo {

        // Decodes the whole reader with the adapter and expects a JSON object, which is read as a
        // map of keys to values.
        val body = (response as com.auth0.android.request.JsonAdapter<*>).fromJson(reader) as Map<*, *>
        val error = ErrorInfo()
        error.statusCode = statusCode
        // The code comes from "error" when that key exists, else from "code", else null; a key
        // that is present with a null value still wins over the fallback.
        val code: Any?
        if (body.containsKey(ERROR_KEY)) {
            code = body[ERROR_KEY]
        } else if (body.containsKey(CODE_KEY)) {
            code = body[CODE_KEY]
        } else {
            code = null
        }
        // A missing or null code becomes the internal unknown-error code, so error.error is
        // non-null from here on; a non-string code throws on the cast.
        error.error = code as String? ?: UNKNOWN_ERROR
        // A "description" key takes priority, and when it exists "error_description" is never
        // read.
        if (body.containsKey(DESCRIPTION_KEY)) {
            val description = body[DESCRIPTION_KEY]
            if (description is String) {
                error.errorDescription = description
            } else if (description is Map<*, *>) {
                // An object description is only expanded for an invalid_password error named
                // PasswordStrengthError; any other object leaves errorDescription unset.
                if (INVALID_PASSWORD_SIGNUP_ERROR == error.error && PASSWORD_STRENGTH_ERROR_NAME == body[NAME_KEY]) {
                    var message: String
                    // Each rule is a map with a code, a verified flag and a message template, plus
                    // a format list or sub-items for some codes.
                    val customRules = description[RULES_KEY] as List<Map<String, Any>>
                    val parsedErrors = ArrayList<String>()
                    for (rule in customRules) {
                        // Satisfied rules are skipped, so only failing requirements reach the
                        // final message.
                        if (rule[VERIFIED_KEY] as Boolean) {
                            continue
                        }
                        val ruleCode: String
                        ruleCode = rule[CODE_KEY] as String
                        // Rule codes other than the four handled here add nothing to the message.
                        when (ruleCode) {
                            PASSWORD_RULE_LENGTH_AT_LEAST -> {
                                val format = rule[FORMAT_KEY] as List<*>
                                // JSON numbers arrive as Double and are truncated to Int before
                                // formatting; for example, format [8.0] with the template "At
                                // least %d characters" gives "At least 8 characters".
                                val minimumLength = (format[0] as Double).toInt()
                                message = rule[MESSAGE_KEY] as String
                                message = String.format(message, minimumLength)
                                parsedErrors.add(message)
                                continue
                            }
                            PASSWORD_RULE_CONTAINS_AT_LEAST, PASSWORD_RULE_SHOULD_CONTAIN -> {
                                val rulesSubSet = rule[ITEMS_KEY] as List<Map<String, Any>>
                                val rulesSubSetDescriptions = ArrayList<String>()
                                for (subRule in rulesSubSet) {
                                    rulesSubSetDescriptions.add(subRule[MESSAGE_KEY] as String)
                                }
                                // Sub-item messages are joined with commas and appended after the
                                // rule's own message, separated by a space.
                                val joinedMessage =
                                    TextUtils.join(", ", rulesSubSetDescriptions)
                                message = rule[MESSAGE_KEY] as String
                                // The format list is optional for these codes; when present, its
                                // first two numbers fill the template, so [3.0, 4.0] puts 3 and 4
                                // into two %d placeholders.
                                if (rule.containsKey(FORMAT_KEY)) {
                                    val format = rule[FORMAT_KEY] as List<*>
                                    val requirementLevel = (format[0] as Double).toInt()
                                    val charTypeNumber = (format[1] as Double).toInt()
                                    message =
                                        String.format(message, requirementLevel, charTypeNumber)
                                }
                                parsedErrors.add("$message $joinedMessage")
                                continue
                            }
                            PASSWORD_RULE_IDENTICAL_CHARS -> {
                                val format = rule[FORMAT_KEY] as List<*>
                                val maxIdenticalChars = (format[0] as Double).toInt()
                                message = rule[MESSAGE_KEY] as String
                                // The second format entry is passed as read, without conversion,
                                // so the template decides how it is printed.
                                message = String.format(message, maxIdenticalChars, format[1])
                                parsedErrors.add(message)
                                continue
                            }
                        }
                    }
                    // Failing rules are joined with "; ", so two unverified rules give "msgA;
                    // msgB"; when every rule is verified the description becomes an empty string.
                    error.errorDescription = TextUtils.join("; ", parsedErrors)
                }
            }
        } else {
            // Without a "description" key, "error_description" is used; if it is absent the
            // description stays null, and a non-string value throws on the cast.
            error.errorDescription = body[ERROR_DESCRIPTION_KEY] as String?
            if (INVALID_REQUEST == error.error ?: UNKNOWN_ERROR && ("OIDC conformant clients cannot use /oauth/access_token" == error.description() || "OIDC conformant clients cannot use /oauth/ro" == error.description())) {
                AppLog.logWarning(
                    com.auth0.android.authentication.AuthenticationException::class.java.simpleName,
                    "Your Auth0 Application is configured as 'OIDC Conformant' but this instance it's not. To authenticate you will need to enable the flag by calling Auth0#setOIDCConformant(true) on the Auth0 instance you used in the setup."
                )
            }
        }
        return error
    }

    /**
     * Sets or clears an entry in the map copy: a null value removes the key instead of storing
     * null.
     */
    internal fun putValue(key: String, value: String?) {
        if (value == null) {
            (response as LinkedHashMap<String, String>).remove(key)
        } else {
            (response as LinkedHashMap<String, String>).put(key, value)
        }
    }

    companion object {
        /**
         * Body keys and error codes compared against the decoded response in parseError.
         */
        private const val ERROR_KEY = "error"
        private const val CODE_KEY = "code"
        private const val NAME_KEY = "name"
        private const val DESCRIPTION_KEY = "description"
        private const val ERROR_DESCRIPTION_KEY = "error_description"
        private const val INVALID_REQUEST = "invalid_request"
        private const val UNKNOWN_ERROR = "a0.sdk.internal_error.unknown"
        private const val INVALID_PASSWORD_SIGNUP_ERROR = "invalid_password"
        private const val PASSWORD_STRENGTH_ERROR_NAME = "PasswordStrengthError"
        private const val RULES_KEY = "rules"
        private const val VERIFIED_KEY = "verified"
        private const val FORMAT_KEY = "format"
        private const val MESSAGE_KEY = "message"
        private const val ITEMS_KEY = "items"
        /**
         * Password rule codes; each selects how that rule's message template is filled.
         */
        private const val PASSWORD_RULE_LENGTH_AT_LEAST = "lengthAtLeast"
        private const val PASSWORD_RULE_CONTAINS_AT_LEAST = "containsAtLeast"
        private const val PASSWORD_RULE_SHOULD_CONTAIN = "shouldContain"
        private const val PASSWORD_RULE_IDENTICAL_CHARS = "identicalChars"
        private const val NETWORK_FAILURE = "Failed to execute the network request"

        /**
         * Wraps the given exception in an error, marking socket and host failures as network failures.
         */
        fun fromException(cause: Exception): ErrorInfo {
            val error: ErrorInfo
            // Socket errors, timeouts and unresolved hosts are treated as network failures.
            if (cause is SocketException || cause is SocketTimeoutException || cause is UnknownHostException) {
                val exception = NetworkFailureException(
                    NETWORK_FAILURE,
                    cause
                )
                // The same message goes on both the wrapping exception and the ErrorInfo, and the
                // original cause stays inside the wrapper.
                error = ErrorInfo(NETWORK_FAILURE, exception)
            } else {
                // Any other exception, unchecked ones included, is wrapped as a generic failure
                // with a fixed message.
                val exception = WrappedException("Something went wrong", cause)
                error = ErrorInfo("Something went wrong", exception)
            }
            return error
        }

        /**
         * Create an error from an unexpected response.
         */
        fun createInternalError(statusCode: Int, bodyText: String, headers: TreeMap<*, *>): ErrorInfo {
            // The status and body text are copied into a fresh ErrorInfo with no decoding, so any
            // body, such as an HTML error page, becomes the description as is.
            val error = ErrorInfo()
            error.error = if (bodyText != null) "a0.sdk.internal_error.plain" else "a0.sdk.internal_error.empty"
            error.errorDescription = if (bodyText != null) bodyText else "Empty response body"
            error.statusCode = statusCode
            return error
        }

    }
}
