/*
 * Pairs a title with an optional list of sections of any element type.
 */
package au.com.valdevan.common.composable

import java.util.ArrayList

data class GenericDetailData(
    val title: String,
    val sections: ArrayList<*>?
)
