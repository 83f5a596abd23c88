/*
 * Forwards only digit input up to maxLength, and flags when minLength is reached.
 */
package app.claims.review

import android.text.TextUtils
import androidx.compose.runtime.MutableState

class LengthLimitedDigitsListener(
    val maxLength: Int,
    val minLength: Int,
    val onChanged: Function1<Any?, Any?>,
    val reachedMinLength: MutableState<Boolean>,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val digits = p1 as String
        // Rejected input never reaches onChanged. With max 9 and min 6, "1234567" is forwarded and
        // sets the flag, and "12a" is dropped.
        if (TextUtils.isDigitsOnly(digits) && digits.length <= maxLength) {
            if (digits.length >= minLength) {
                reachedMinLength.value = true
            }

            onChanged.invoke(digits)
        }
    }
}
