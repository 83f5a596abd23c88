/*
 * Pairs detail content with an analytics page name; toString prints both under the name Data.
 */
package app.directdebit2

import au.com.valdevan.common.composable.GenericDetailData

data class DetailData(
    val genericDetailData: GenericDetailData,
    val analyticsPageName: String,
) {
    override fun toString(): String =
        "Data(genericDetailData=$genericDetailData, analyticsPageName=$analyticsPageName)"
}
