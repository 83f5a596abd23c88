/*
 * Fills URL templates by replacing placeholders in a fixed order, ignoring case, first the
 * app-wide values and then the per-user identity and hand-off nonce.
 */
package app.support

import io.sentry.m1_2

@JvmField
var sentryInstance: m1_2? = null

fun String.fillUrlTemplate(identity: String, handoffNonce: String): String {
    return fillAppPlaceholders()
        .replace("{identity}", "examplebrand:$identity", true)
        .replace("{handOffNonce}", handoffNonce, true)
}

fun String.fillAppPlaceholders(): String {
    return replace("{app}", "androidMemberApp", true)
        .replace("{version}", "14.11.1".split("-")[0], true)
        .replace("{brand}", "examplebrand", true)
        .replace("%3F", "?", true)
}
