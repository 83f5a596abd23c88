/*
 * Distinguishes two icon kinds, Illustration and Icon, kept by name through code shrinking.
 */
package au.com.valdevan.common.composable

import androidx.annotation.Keep

@Keep
enum class IconType {
    Illustration,
    Icon
}
