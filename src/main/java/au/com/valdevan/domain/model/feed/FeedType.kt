/*
 * Lists the two feed kinds; @Keep stops code shrinking from removing or renaming them.
 */
package au.com.valdevan.domain.model.feed

import androidx.annotation.Keep

@Keep
enum class FeedType {
    Home,
    MyHealth
}
