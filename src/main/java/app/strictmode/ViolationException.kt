/*
 * Base for runtime violations that record the fragment they concern.
 */
package app.strictmode

import androidx.fragment.app.Fragment

abstract class ViolationException(@JvmField val fragment: Fragment, message: String?) : RuntimeException(message)
