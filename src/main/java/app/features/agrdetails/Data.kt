/*
 * Pairs the generic detail content with its analytics page name.
 */
package app.features.agrdetails

import au.com.valdevan.common.composable.GenericDetailData

data class Data(
    val genericDetailData: GenericDetailData,
    val analyticsPageName: String,
)
