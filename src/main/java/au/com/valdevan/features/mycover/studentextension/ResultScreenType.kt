/*
 * Lists the three outcomes the result screen can show.
 */
package au.com.valdevan.features.mycover.studentextension

import androidx.annotation.Keep

@Keep
enum class ResultScreenType {
    Success,
    Unavailable,
    Ineligible
}
