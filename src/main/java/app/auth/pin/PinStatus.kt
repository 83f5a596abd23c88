/*
 * Results of checking an entered PIN; the two error states carry the message resource shown for
 * them.
 */
package app.auth.pin

import au.com.valdevan.features.authentication.R

enum class PinStatus(val value: Int? = null) {
    PIN_VALID,
    PIN_INVALID,
    PIN_SAVED,
    PIN_MISMATCH(
        R.string.pin_mismatch_text
    ),
    PIN_INCORRECT(
        app.resources.R.string.biometric_error_lockout_permanent_message
    )
}
